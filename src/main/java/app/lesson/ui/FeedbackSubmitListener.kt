/*
 * Handles a tap on the feedback form's submit button. It shows a wait dialog and builds a message
 * from the entered text plus device, language, uid and app-version details. It wraps that in a
 * JSON object and posts it on the io scheduler. The result is handled on the main thread by
 * FeedbackResultConsumer. On error the trace is printed and the dialog is dismissed. The
 * subscription joins the activity's disposables.
 */
package app.lesson.ui

import android.os.Build
import android.view.View
import android.widget.EditText
import app.info.AppInfo
import app.info.addTo
import app.view.DialogStyle
import app.view.LayoutHost
import app.view.setLayout
import com.google.gson.JsonObject
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.ui.LdFeedbackActivity
import app.data.parse.UserInfoService
import app.data.parse.PrimaryResponseMapper
import com.ralnedex.lingoskill.http.`object`.PostContent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class FeedbackSubmitListener(private val activity: LdFeedbackActivity) : View.OnClickListener {
override fun onClick(v: View) {
    // The dialog is created once and stored on the activity, so repeated taps reuse it. It is not
    // cancelable, so the user waits for the request.
    activity.progressDialog.let {
        if (it == null) {
            val dialog = LayoutHost(activity, DialogStyle.DEFAULT)
            dialog.setLayout(R.layout.dialog_wait)
            dialog.cancelable(false)
            dialog.show()
            activity.progressDialog = dialog
        } else {
            it.show()
        }
    }

    val email = activity.findViewById<EditText>(R.id.edit_email).text.toString().trim()
    val content = activity.findViewById<EditText>(R.id.edit_content).text.toString().trim()
    val uid = LingoSkillApplication.getEnv().uid
    // The device line has the form (keyLanguageCode-localeLanguageCode:model:release), with both
    // language codes taken from AppInfo.
    val device = "(${
        AppInfo.getLanguageCode(LingoSkillApplication.getEnv().keyLanguage)
    }-${
        AppInfo.getLanguageCode(LingoSkillApplication.getEnv().locateLanguage)
    }:${Build.MODEL}:${Build.VERSION.RELEASE})"
    // The uid line is added only when the environment has a uid. In both branches the version tag
    // comes last.
    val feedbackContent = if (uid != null)"$content\n\n$device\n$uid\nandroid-${AppInfo.getVersionName()}" else "$content\n\n$device\nandroid-${AppInfo.getVersionName()}"

    val jsonObject = JsonObject().apply {
        addProperty("email", email)
        addProperty("feedbcak", feedbackContent)
        addProperty("iOSorAndroid", "android-${AppInfo.getVersionName()}")
    }
    val userInfoService = UserInfoService()
    // If building the post content throws, the trace is printed and the request is still made,
    // with null as its content.
    val postContent: PostContent? = try {
        userInfoService.createPostContent(jsonObject.toString())
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    val disposable = userInfoService.service.uFeedback(postContent)
        .map(PrimaryResponseMapper(userInfoService))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
                FeedbackResultConsumer(activity),
                { error ->
                    error.printStackTrace()
                    // Here the dialog is dismissed only on the error path.
                    activity.progressDialog?.dismiss()
                })
    // Adding the subscription to the activity's disposables keeps it with the activity's other
    // subscriptions.
    disposable.addTo(activity.disposables)
}
}
