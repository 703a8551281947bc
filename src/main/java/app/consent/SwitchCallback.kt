/*
 * Implements several callback interfaces in one class and casts target and argument to whatever
 * each body expects. kind selects the body only in execute and then. execute either deletes
 * uploaded events or records drop entries, onValueChanged stores a picker value,
 * onConsentInfoUpdateSuccess continues the consent flow, and then hands a finished task to a
 * static helper. A kind that does not match the target or argument fails at the first cast.
 */
package app.consent

import android.util.Log
import com.google.android.ump.UserMessagingPlatform
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.calderio.activity.tracker.activity.EditActivity
import com.shawnlin.numberpicker.NumberPicker
import app.ads.AdEventForwarder
import app.callback.ConsentCallback
import app.events.LocalEventStore
import com.google.android.ump.ConsentInformation
import app.metrics.DropReason
import app.picker.PickerValueListener
import app.privacy.ConsentHelper
import app.sync.GuardedTask
import app.upload.DroppedEventEntry
import app.upload.EventUploader
import java.util.Date
import kotlin.jvm.internal.Ref

// One class serving several callbacks; kind selects which body runs
class SwitchCallback(val kind: Int, val target: Any, val argument: Any) : GuardedTask, Continuation<Any?, Any?>, PickerValueListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun execute(): Any? = when (kind) {
        1 ->  {

            val uploader = target as EventUploader
            val ids = argument as Iterable<*>
            val dispatcher = uploader.eventStore as LocalEventStore

            // With no ids, no statement is compiled or run.
            if (ids.iterator().hasNext()) {
                val idList = LocalEventStore.joinIds(ids)
                val sql = ("DELETE FROM events WHERE _id in " + idList)
                dispatcher.database().compileStatement(sql).execute()
            }
            null
        }
        else ->  {
            val uploader = target as EventUploader
            val drops: Map<String, Int> = argument as Map<String, Int>
            for (entry in drops) {
                // Each map entry becomes one DroppedEventEntry. The key is the tag, the Int value
                // widened to Long is the timestamp argument, and every entry gets the same reason.
                val timestamp = entry.value.toLong()
                val reason = DropReason.INVALID_PAYLOD
                val tag = entry.key
                (uploader.metricsStore as LocalEventStore).record(DroppedEventEntry(tag, timestamp, reason))
            }
            null
        }

    }

    override fun onValueChanged(picker: NumberPicker, value: Int) {
        val activity=target as EditActivity
        val minute = argument as Ref.IntRef
        Log.d(activity.tag, "initData: minute ${picker.value}")
        // The new value goes into the shared IntRef, so whoever holds that ref reads the last
        // chosen minute. The log shows picker.value rather than the value argument.
        minute.element = value
    }

    override fun onConsentInfoUpdateSuccess() {
        var consentHelper=target as ConsentHelper
        var listener=argument as ConsentCallback
        val activity = consentHelper.activity
                    val forwarder = AdEventForwarder(listener)
                    // If ads can already be requested, the forwarder gets null and no form is
                    // loaded. Otherwise the form is loaded and shown if required, and its
                    // dismissal reaches the same forwarder.
                    if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
                        forwarder.onConsentFormDismissed(null)
                    } else {
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, forwarder)
                    }

    }

    /**
     * Kinds 3 and 4 pass target, argument and the finished task to two ConfigFetchHandler helpers.
     * Any other kind passes them to a ConfigRealtimeHttpClient helper, and the helper's return
     * value becomes the continuation's result.
     */
    override fun then(task: Task<Any?>): Any? =when(kind){
        3 -> ConfigFetchHandler.d(target as ConfigFetchHandler,argument as Date,task)
        4 -> ConfigFetchHandler.e(target as ConfigFetchHandler,argument as Map<String, String>,task)
        else ->ConfigRealtimeHttpClient.a(target as ConfigRealtimeHttpClient, argument as Task<*>, task)
    }


}
