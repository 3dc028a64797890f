/*
 * Hilt view model taking an AdConfigRepository it does not keep (no val) and adding no members.
 */
package com.ht.hantang.viewmodel

import repository.AdConfigRepository

import com.welderex.playlet.common.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class AdConfigViewModel @Inject constructor(adConfigRepository: AdConfigRepository) :
    BaseViewModel()
