// Stands in for androidx.databinding.DataBinderMapper of the data-binding runtime, which no registry
// serves. b and c are the shrunk build's names for getDataBinder(component, View, int) and
// getDataBinder(component, View[], int); the app has no binding component.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding b(View view, int layoutId);

    public abstract ViewDataBinding c(View[] views, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
