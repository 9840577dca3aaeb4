package com.gartaza.frenchforkids.View;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartaza.frenchforkids.R;

import org.robolectric.Robolectric;

// Starts screens as the app joins them
class Screens {
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // The screen that the given one started last, started in turn
    static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    // Taps the grid item at the given position
    static void tap(Activity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 10000);
        rv.getChildAt(position).performClick();
    }

    // A category's screen, as the categories grid opens it
    static BridgeActivity bridge(String category) {
        return start(BridgeActivity.class, new Intent().putExtra("name", category).putExtra("image", R.drawable.cat));
    }

    // The card of a category's screen, opened
    static Activity card(String category, int position) throws ClassNotFoundException {
        BridgeActivity bridge = bridge(category);
        tap(bridge, position);
        return next(bridge);
    }
}
