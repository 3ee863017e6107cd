package com.talrolio.fitternity.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.talrolio.fitternity.ui.passes.PassListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkDispatcherActivityTest {

    @Test
    public void aPassLinkOpensThePassListAtItsTab() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.gymapp.example/pass?index=1&type=black"));
        view.addCategory(Intent.CATEGORY_BROWSABLE);

        List<ResolveInfo> handlers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0);
        assertEquals(DeepLinkDispatcherActivity.class.getName(), handlers.get(0).activityInfo.name);

        DeepLinkDispatcherActivity activity = Robolectric.buildActivity(DeepLinkDispatcherActivity.class, view).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PassListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_deep_link_flag", false));
        assertEquals("1", next.getStringExtra("index"));
        assertEquals("black", next.getStringExtra("type"));
        assertTrue(activity.isFinishing());
    }
}
