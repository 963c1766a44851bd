// Stand-in for Play Core's in-app review: no Play Store here. A request gets a review info, and
// launching the flow shows nothing and completes.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.play.core.tasks.Task

class ReviewInfo

class ReviewManager {
    fun requestReviewFlow() = Task(ReviewInfo())
    fun launchReviewFlow(activity: Activity, info: ReviewInfo) = Task(Unit)
}

object ReviewManagerFactory {
    @JvmStatic fun create(context: Context) = ReviewManager()
}
