/*
 * Shows apps that have alert limits as RecyclerView rows, each with the app's name, launcher icon,
 * limit time and an edit button. onCreateViewHolder inflates item_alert_apps and stores the parent
 * context, which onBindViewHolder later uses for package manager lookups. RecyclerView always
 * creates a holder before binding it, so the lateinit context is set in time. Taps on a row's edit
 * button go to an AppClickListener built with this adapter and the bound app.
 */
package app.alert.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.click.AppClickListener
import app.databinding.AppItemBindingBase
import com.calderio.activity.tracker.R
import com.calderio.activity.tracker.model.Apps
import kotlin.jvm.internal.Ref

class AlertAppsAdapter(val listener: AlertAppsListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = mutableListOf<Any>()
    lateinit var binding: AppItemBindingBase
    lateinit var context: Context

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every position reports its own view type, so a recycled row is only reused at the position
     * it was made for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders must be AlertAppViewHolder and items must be Apps; anything else throws
        // ClassCastException.
        val rowHolder = holder as AlertAppViewHolder
        val app: Any
        // the row's own binding; the adapter's binding is the last row created
        val binding = rowHolder.binding
        rowHolder.adapter.apply {
            app = rowHolder.adapter.items[position]
            binding.appName.text = (app as Apps).appname

            try {
                // The icon is looked up by package name. An app that is no longer installed falls
                // back to the launcher foreground drawable.
                val drawable = context.packageManager.getApplicationIcon(app.apppackage)
                binding.appLogo.setImageDrawable(drawable)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                binding.appLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_launcher_foreground
                    )
                )
            }
            binding.usageTime.text = app.applimittime
            // The app is wrapped in a Ref.ObjectRef and passed to AppClickListener along with this
            // adapter and the constant 1.
            binding.edit.setOnClickListener(AppClickListener(this, Ref.ObjectRef<Apps?>().also { it.element = app }, 1))

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val sharedPreferences = context.getSharedPreferences("screenTime", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_alert_apps,
            parent,
            false
        )
        return AlertAppViewHolder(this, binding)
    }


}
