/*
 * Activity that hosts a single IMWebFragment and passes it the address to open. Callers start it
 * through one of the startWeb helpers, which put the address in the "url" extra; onCreate reads
 * that extra and hands it to the fragment. Back presses, both the system one and the on-screen
 * back button, go to the fragment first and only finish the activity when the fragment does not
 * consume them.
 */
package io.ylim.kit.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;

import io.ylim.kit.R;
import io.ylim.kit.activity.YLIMBaseActivity;
import io.ylim.kit.databinding.YlImActivityWebviewBinding;

/**
 * IM网页页面 主要是承载IMWebFragment
 *
 */
public class IMWebActivity extends YLIMBaseActivity {
    private YlImActivityWebviewBinding binding;
    private IMWebFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YlImActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Intent intent = getIntent();
        // The fragment receives the "url" extra as given; if it is missing, the fragment gets null
        // and loads nothing.
        fragment = IMWebFragment.instance(intent.getStringExtra("url"));
        ft.add(R.id.main_content, fragment);
        ft.show(fragment);
        // Commits even if the activity state has already been saved, accepting that this
        // transaction may be lost instead of throwing.
        ft.commitAllowingStateLoss();
        ImmersionBar.with(this)
                .statusBarDarkFont(ImmersionBar.isSupportStatusBarDarkFont())
                .init();
        // Routes the toolbar back button through the same path as the system back key, so
        // page-level back handling applies to both.
        binding.back.setOnClickListener(v -> onBackPressed());
    }

    public static void startWeb(Fragment fragment, String url) {
        fragment.startActivity(new Intent(fragment.getActivity(), IMWebActivity.class).putExtra("url", url));
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK because the context may not be an activity, and starting an
     * activity from a non-activity context requires a new task.
     */
    public static void startWeb(Context context, String url) {
        Intent intent = new Intent(context, IMWebActivity.class).putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Does not call super; the activity only finishes when there is no fragment or the
        // fragment reports that it did not handle the back press.
        if (fragment == null || !fragment.onBack()) {
            finish();
        }
    }
}
