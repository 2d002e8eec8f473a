/*
 * A bottom sheet offering photo, camera and cancel. Photo and camera taps pass the popup itself to
 * ChooseMediaCall, so the caller decides when to close it. Cancel always dismisses, and with no
 * callback the other two buttons just dismiss as well.
 */
package io.ylim.kit.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.velbevo.meipinxiu.listener.PerfectClickListener;

import io.ylim.kit.R;

public class ChooseMediaPop extends BottomPopupView {

    /**
     * May be null; both click handlers check it before use.
     */
    private ChooseMediaCall call;

    private TextView photo;
    private TextView camera;

    public ChooseMediaPop(Context context, ChooseMediaCall call) {
        super(context);
        this.call = call;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        photo = findViewById(R.id.photo);
        camera = findViewById(R.id.camera);

        photo.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (call != null){
                    call.onPhoto(ChooseMediaPop.this);
                }else{
                    dismiss();
                }
            }
        });
        camera.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (call != null){
                    call.onCamera(ChooseMediaPop.this);
                }else{
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.yl_im_pop_choose_media;
    }

    /**
     * Implementations receive the popup and must call dismiss on it themselves if it should close.
     */
    public interface ChooseMediaCall {

        void onPhoto(ChooseMediaPop pop);

        void onCamera(ChooseMediaPop pop);
    }
}
