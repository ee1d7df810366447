function fill(c, v) { var e = document.getElementsByClassName(c); for (var i = 0; i < e.length; i++) e[i].textContent = v; }
function setOSVersion(v) { fill('os', v); }
function setAppVersion(v) { fill('version', v); }
function setPhoneModel(v) { fill('model', v); }
function setPhoneBrand(v) { fill('brand', v); }
function setSDKVersion(v) { fill('sdk', v); }
function setCompany(v) { fill('company', v); }
function textModify(v) { fill('app', v); }
function setVipContent(v) { fill('vip', v); }
function setQQ(v) { fill('qq', v); }
