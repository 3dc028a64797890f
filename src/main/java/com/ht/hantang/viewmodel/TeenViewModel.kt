package com.ht.hantang.viewmodel

import repository.TeenRepository

import com.welderex.playlet.common.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class TeenViewModel @Inject constructor(val teenRepository: TeenRepository) : BaseViewModel() {
    /** The name the tasks read it under. */
    val repository get() = teenRepository
}
