package com.mobile.app.ui.identity.steps.review.summary

import androidx.lifecycle.ViewModel
import user.interactor.UserInteractor

/**
 * View model of the identity review summary step (built by feature.di.SummaryViewModelDefinition);
 * the summary reads the user's data through [userInteractor].
 */
class SummaryViewModel(val userInteractor: UserInteractor) : ViewModel()
