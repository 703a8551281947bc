/*
 * Inflates every layout known to the generated mapper, by the ids in
 * DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP, and uses reflection to check each binding's
 * public view and nested-binding fields. A second test passes DataBindingUtil.bind roots that it
 * must refuse.
 */
package com.calderio.activity.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout of the mapper binds through DataBindingUtil into its binding with each view field set. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * Wrapping the context in Theme_App lets views that need theme attributes inflate outside an
     * activity.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App));

    @Test
    public void everyMappedLayoutBindsEveryField() throws IllegalAccessException {
        int count = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.size();
        // The layout count is pinned, so adding or removing a bound layout fails here until this
        // number is updated.
        assertEquals(28, count);
        for (int i = 0; i < count; i++) {
            int layout = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
            // The parent only supplies layout params; with attachToParent false the returned root
            // is the layout's own view.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(inflater.getContext()), false);
            assertNotNull(name, binding);
            // The root's dataBinding tag must hold this very binding, which is how a binding is
            // found again from its view.
            assertSame(name, binding, binding.getRoot().getTag(R.id.dataBinding));
            // Walking up to ViewDataBinding covers fields declared both on the generated subclass
            // and on the binding class it extends.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())
                            && (View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType()))) {
                        assertNotNull(name + "." + f.getName(), f.get(binding));
                    }
                }
            }
        }
    }

    @Test
    public void aViewWithoutTheLayoutTagIsRefused() {
        View untagged = new FrameLayout(inflater.getContext());
        assertThrows(RuntimeException.class, () -> DataBindingUtil.bind(untagged, R.layout.activity_home));
        untagged.setTag("layout/activity_edit_0");
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(untagged, R.layout.activity_home));
    }
}
