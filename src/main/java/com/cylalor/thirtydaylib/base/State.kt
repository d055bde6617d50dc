package com.cylalor.thirtydaylib.base

import java.io.Serializable

/** A screen state that a SavedStateHandle can keep. */
interface State : Serializable
