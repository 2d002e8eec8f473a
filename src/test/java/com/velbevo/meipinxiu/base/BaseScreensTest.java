/*
 * Two Robolectric tests check the screen base classes. The first builds small ToolBarActivity
 * subclasses: the title bar's head and button texts come from provideTitle and provideButton, and
 * initChildView runs after the content layout is in place. With a null title, the head view is not
 * bound, yet child views still build. The second adds a BaseFragment to a bare activity: its
 * content is inflated, its presenter is attached, only the actions it registered are delivered to
 * onSafeReceiv, and destroying the activity detaches the presenter.
 */
package com.velbevo.meipinxiu.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.ext.receive.SendReceiverHelper;
import com.velbevo.meipinxiu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The title bar of the toolbar screens and the life of the fragment base. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /**
     * title is a field read by provideTitle, so a subclass can change it before the activity is
     * created.
     */
    public static class TitledScreen extends ToolBarActivity<BasePresenter> {
        String title = "我的收藏";
        /**
         * This is true only if the content layout is already set when initChildView runs, since it
         * looks for the layout's viewpager.
         */
        boolean childViewsReady;

        @Override
        protected String provideTitle() {
            return title;
        }

        @Override
        protected String provideButton() {
            return "编辑";
        }

        @Override
        protected int provideContentViewId() {
            return R.layout.picture_dialog;
        }

        @Override
        public BasePresenter createPresenter() {
            // No presenter is needed here; the test passing with null shows the toolbar base sets
            // up without one.
            return null;
        }

        @Override
        protected void initChildView() {
            childViewsReady = findViewById(R.id.viewpager) != null;
        }
    }

    /**
     * The instance initializer runs at construction, before onCreate, so the base class already
     * sees a null title during setup.
     */
    public static class UntitledScreen extends TitledScreen {
        {
            title = null;
        }
    }

    @Test
    public void titleBarComesFromTitleAndButtonAndBackCloses() {
        TitledScreen screen = Robolectric.buildActivity(TitledScreen.class).setup().get();
        assertEquals("我的收藏", screen.tv_head.getText().toString());
        assertEquals("编辑", screen.tv_edit.getText().toString());
        assertEquals(View.VISIBLE, screen.tv_edit.getVisibility());
        // With a button text given, tv_edit is visible and the iv_col icon stays gone.
        assertEquals(View.GONE, screen.iv_col.getVisibility());
        assertTrue(screen.childViewsReady);
        // The back arrow's click finishes the screen.
        screen.iv_back.performClick();
        assertTrue(screen.isFinishing());

        UntitledScreen bare = Robolectric.buildActivity(UntitledScreen.class).setup().get();
        assertNull(bare.tv_head);
        assertTrue(bare.childViewsReady);
        assertFalse(bare.isFinishing());
    }

    /**
     * A bare activity with no layout of its own, used only to hold the fragment under
     * android.R.id.content.
     */
    public static class Host extends AppCompatActivity {
    }

    public static class Page extends BaseFragment<BasePresenter<Object>> {
        final List<String> received = new ArrayList<>();
        View root;

        @Override
        protected String provideTitle() {
            return null;
        }

        @Override
        protected int provideContentViewId() {
            return R.layout.picture_dialog;
        }

        @Override
        public BasePresenter<Object> createPresenter() {
            // An empty anonymous presenter, enough to check that the fragment attaches and later
            // detaches it.
            return new BasePresenter<Object>() {
            };
        }

        @Override
        protected void initAllMembersView(View root) {
            this.root = root;
            // Only "login_success" is registered, so the "exit_login" sent later must not reach
            // onSafeReceiv.
            regBroadcastRecv("login_success");
        }

        @Override
        protected void onSafeReceiv(Context context, Intent intent, String action) {
            received.add(action);
        }
    }

    @Test
    public void fragmentAttachesItsPresenterAndHearsItsBroadcasts() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        Page page = new Page();
        // commitNow runs the transaction at once, so the view, presenter and receiver exist before
        // the assertions.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertNotNull(page.root.findViewById(R.id.tv_pos));
        assertTrue(page.presenter.isViewAttached());
        assertTrue(page.mActivity == controller.get());

        SendReceiverHelper.send(page.requireContext(), "login_success");
        SendReceiverHelper.send(page.requireContext(), "exit_login");
        // Idling the main looper delivers the two queued broadcasts before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.received.size());
        assertEquals("login_success", page.received.get(0));

        // The presenter is kept in a local before destroy, so its state can still be checked
        // afterwards.
        BasePresenter<Object> presenter = page.presenter;
        controller.destroy();
        assertFalse(presenter.isViewAttached());
    }
}
