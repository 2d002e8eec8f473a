/*
 * Page event carrying a refresh-layout state in a public field that can be reassigned after
 * construction.
 */
package io.ylim.kit.event.uievent;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.ylim.kit.event.PageEvent;

public class RefreshEvent implements PageEvent {

    public RefreshState state;

    public RefreshEvent(RefreshState state){
        this.state = state;
    }

}
