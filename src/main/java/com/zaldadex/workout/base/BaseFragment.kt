package com.zaldadex.workout.base

import androidx.fragment.app.Fragment

/** The fragment base of the workout library's screens. */
abstract class BaseFragment : Fragment()
