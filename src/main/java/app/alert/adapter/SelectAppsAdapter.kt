/*
 * Shows apps as selectable rows, each with a name, icon and toggle. Every bind attaches a fresh
 * AppSelectionListener, so toggling updates the activity's selected list and the app's appselected
 * flag. onCreateViewHolder inflates item_apps_select and stores the parent context that
 * onBindViewHolder needs for icon lookups. The listener passed to the constructor must be a
 * SelectAppActivity, because AppSelectionListener casts it to one.
 */
package app.alert.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelectAppItemBinding
import com.calderio.activity.tracker.R
import com.calderio.activity.tracker.model.Apps

class SelectAppsAdapter(val listener: SelectAppListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = mutableListOf<Any>()
    lateinit var binding: SelectAppItemBinding
    lateinit var context: Context

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each position is its own view type, so a toggle hidden for one app does not carry over to
     * another app's row through recycling.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders must be SelectAppViewHolder and items must be Apps, or the casts throw
        // ClassCastException.
        var rowHolder = holder as SelectAppViewHolder
        val app: Any
        // the row's own binding; the adapter's binding is the last row created
        val binding = rowHolder.binding
        rowHolder.adapter.apply {
            app = items[position]
            binding.appName.text = (app as Apps).appname

            try {
                // Apps whose package is missing fall back to the launcher foreground drawable.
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

            // already selected apps hide the selection toggle
            if (app.appselected) {

                binding.selectButton.visibility = View.GONE
            }

            // Setting a new listener replaces the one from any earlier bind of this row. The
            // listener is set even when the toggle is hidden.
            binding.selectButton.setOnCheckedChangeListener(AppSelectionListener(rowHolder, this, app))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_apps_select,
            parent,
            false
        )
        return SelectAppViewHolder(this, binding)
    }


}
