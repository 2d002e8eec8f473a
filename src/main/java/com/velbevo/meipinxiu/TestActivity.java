/*
 * A test screen that plays an SVGA animation fetched over the network when a view is tapped.
 * initData starts the SVGA sound manager and wires the click to playSvg. playSvg sets a finish
 * callback on the image view, then parses the file from a URL asynchronously. On success it hands
 * the parsed item to the view and plays from frame 0.
 */
package com.velbevo.meipinxiu;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGASoundManager;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.velbevo.meipinxiu.base.v2.V2BaseToolBarNoPresenterActivity;
import com.velbevo.meipinxiu.databinding.V2TestZzzBinding;

import io.velbevo.livecommon.utils.LiveLog;

import java.net.MalformedURLException;
import java.net.URL;

public class TestActivity extends V2BaseToolBarNoPresenterActivity<V2TestZzzBinding> {
    @Override
    public void initData() {
        SVGASoundManager.INSTANCE.init();


        binding.click.setOnClickListener(view -> playSvg());
    }

    private void playSvg() {
        try {
            // One loop means onFinished fires after a single play, and that callback then stops
            // the animation and logs.
            binding.image.setLoops(1);
            binding.image.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    binding.image.stopAnimation();
                    LiveLog.e("svg", "onFinished");
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int i, double v) {

                }
            });
            SVGAParser parser = new SVGAParser(getContext());
            // Decoding is asynchronous, so the view only gets content inside onComplete. A failure
            // only logs through onError.
            parser.decodeFromURL(new URL("https://static.example/tw/file/gift/c3f2ab2cd104485ca41d2ab92180ebf9.svga"), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // The video item must be set before stepToFrame, since the step acts on the
                    // item the view holds.
                    binding.image.setVideoItem(videoItem);
                    // The true flag makes the view play on from frame 0 rather than just show it.
                    binding.image.stepToFrame(0, true);
                }

                @Override
                public void onError() {
                    LiveLog.e("svg", "===播放svg异常：播放失败");
                }
            }, null);

        } catch (MalformedURLException e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.v2_test_zzz;
    }



}
