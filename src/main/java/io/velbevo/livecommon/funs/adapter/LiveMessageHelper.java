/*
 * Builds outgoing message payloads by filling a Body with a type code and content and serialising
 * it through OkHttpUtil.reqParams. Codes 4 (text) and 10 (follow) match branches that
 * LiveMessage.convertMessage parses.
 */
package io.velbevo.livecommon.funs.adapter;

import androidx.okhttp.core.utils.OkHttpUtil;

import io.velbevo.livecommon.funs.adapter.entry.body.Body;

public class LiveMessageHelper {

    public static String createTextJson(String content){
        Body body=new Body();
        body.setType(4);
        body.setMsgContent(content);
        return OkHttpUtil.reqParams(body);
    }

    public static String createFollow(){
        Body body=new Body();
        body.setType(10);
        body.setMsgContent("关注了店铺");
        return OkHttpUtil.reqParams(body);
    }


}
