// Stand-in for RxHttp's Kotlin extension rxhttp.asClass (liujingxing RxHttp 2.x, not served).
package rxhttp

import io.reactivex.rxjava3.core.Observable
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SimpleParser

inline fun <reified T : Any> RxHttp<*>.asClass(): Observable<T> = asParser(object : SimpleParser<T>() {})
