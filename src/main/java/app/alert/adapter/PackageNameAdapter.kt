/*
 * Lists installed package names as rows showing each app's label and icon, both looked up through
 * the package manager at bind time. packageNames holds the raw names typed as Any, and each must
 * be a String or the cast throws. onCreateViewHolder stores the parent context that
 * onBindViewHolder later relies on and inflates item_apps for every row.
 */
package app.alert.adapter

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppInfoBindingBase
import com.calderio.activity.tracker.R

class PackageNameAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var packageNames = mutableListOf<Any>()
    lateinit var context: Context
    override fun getItemCount(): Int {
        return packageNames.size
    }

    lateinit var binding: AppInfoBindingBase

    /**
     * A distinct view type per position keeps recycled rows at the position they were made for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var rowHolder=holder as PackageNameViewHolder
        // the row's own binding; the adapter's binding is the last row created
        val binding = rowHolder.binding
        // Inside apply, context and packageNames resolve to the holder's adapter.
        rowHolder.adapter.apply {
            val packageManager = context.packageManager
            val packageName = packageNames[position] as String
            // The name stays empty when the package is not installed, so that row shows a blank
            // name.
            var appName = ""
            try {
                val applicationInfo: ApplicationInfo =
                    packageManager.getApplicationInfo(packageName, 0)
                appName = packageManager.getApplicationLabel(applicationInfo).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            try {
                // A failed icon lookup shows the launcher foreground drawable instead.
                val drawable = context.packageManager.getApplicationIcon(packageName)
                binding.appLogo.setImageDrawable(drawable)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                binding.appLogo.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_launcher_foreground)
                )
            }
            binding.appName.text = appName

        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context=parent.context
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_apps,
            parent,
            false
        )
        return PackageNameViewHolder(this, binding)

    }


}
