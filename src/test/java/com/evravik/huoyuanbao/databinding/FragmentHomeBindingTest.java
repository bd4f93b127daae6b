/*
 * Robolectric test of the generated view binding for the home fragment layout. Inflating in the
 * app theme must give a non-null field for each listed view and for the root. Binding a view that
 * lacks them must fail with the message naming banner.
 */
package com.evravik.huoyuanbao.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.evravik.huoyuanbao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentHomeBindingTest {

    @Test
    public void inflateBindsEveryViewAndBindNamesAMissingOne() {
        // Wraps the application in the app theme so that themed attributes in the layout resolve
        // during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        FragmentHomeBinding binding = FragmentHomeBinding.inflate(LayoutInflater.from(context));
        // Lists the view fields and getRoot; a view dropped from the layout would make its field
        // vanish, and this test would no longer compile.
        Object[] views = {binding.banner, binding.constraintLayout, binding.ivTopBg, binding.llOrder, binding.llYou,
                binding.recyclerView, binding.recyclerViewYou, binding.refreshLayout, binding.topLayout, binding.tvMore,
                binding.tvMyOrder, binding.tvQuestion, binding.tvScan, binding.tvYou, binding.getRoot()};
        for (Object view : views) assertNotNull(view);
        try {
            // An empty LinearLayout holds none of the ids, so bind fails at its first lookup, and
            // fail() is never reached.
            FragmentHomeBinding.bind(new LinearLayout(context));
            fail();
        } catch (NullPointerException e) {
            // Expects banner to be the id reported, meaning the first view bind looks up; the test
            // breaks if that order changes.
            assertEquals("Missing required view with ID: banner", e.getMessage());
        }
    }
}
