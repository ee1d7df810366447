package com.dalnotec.xcsrfh.sdewt.fragment.qimen

// Runs after an address has been picked in the address dialog.
suspend fun MingLiFragment.applySelectedAddress() {
    // As a suspend function, this runs only from a coroutine or another suspend function.
    onAddressInvalid()
    resetAddressList()
}
