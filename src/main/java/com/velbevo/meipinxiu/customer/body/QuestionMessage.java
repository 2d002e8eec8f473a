/*
 * Wraps a WelcomeMessageBean as an IM message body that carries a list of questions. The bean is
 * set either through obtain or by parseJsonToBody reading the "welcome" key of incoming JSON. The
 * getters then read the code, the greeting words and the questions from that bean. Each getter
 * falls back to 0, an empty string or a new empty list while no bean is set.
 */
package com.velbevo.meipinxiu.customer.body;

import androidx.okhttp.core.utils.OkHttpUtil;

import com.velbevo.meipinxiu.beans.customer.WelcomeMessageBean;

import io.ylim.lib.model.MessageBody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionMessage extends MessageBody implements Serializable {
    private WelcomeMessageBean welcome;

    public static QuestionMessage obtain(WelcomeMessageBean welcome) {
        QuestionMessage customerMessage = new QuestionMessage();
        customerMessage.setWelcome(welcome);
        return customerMessage;
    }

    @Override
    public MessageBody parseJsonToBody(JSONObject json) {
        if (json != null) {
            try {
                // The "welcome" value is accepted either as a nested JSON object or as a string
                // holding one. A string is parsed only when it starts with { and ends with }, so a
                // value such as "hi" leaves the current bean unchanged.
                Object opt = json.opt("welcome");
                if (opt != null) {
                    JSONObject object = null;
                    if (opt instanceof String) {
                        String jsonStr = opt.toString();
                        if (jsonStr.startsWith("{") && jsonStr.endsWith("}")) {
                            object = new JSONObject(jsonStr);
                        }
                    } else if (opt instanceof JSONObject) {
                        object = json.optJSONObject("welcome");
                    }
                    if (object != null) {
                        // The object is turned back into text and mapped with the Gson instance
                        // held in OkHttpUtil.GSON, so the payload's keys must match
                        // WelcomeMessageBean's Gson field mapping.
                        setWelcome(OkHttpUtil.GSON.fromJson(object.toString(), WelcomeMessageBean.class));
                    }
                }
            } catch (JSONException e) {
            }

        }
        // Returns this in every case, including null json, a missing key or a JSONException, and a
        // bean set earlier is kept.
        return this;
    }

    public WelcomeMessageBean getWelcome() {
        return welcome;
    }

    public void setWelcome(WelcomeMessageBean welcome) {
        this.welcome = welcome;
    }


    public int getCode() {
        return welcome != null ? welcome.code : 0;
    }

    public String getContent() {
        return welcome != null && welcome.getConfig() != null ? welcome.getConfig().getWelcomeWords() : "";
    }

    public List<WelcomeMessageBean.QuestionList> getQuestionList() {
        // A non-null bean's list is returned as it is; only a null bean gives a new empty list.
        return welcome != null ? welcome.getQuestionList() : new ArrayList<WelcomeMessageBean.QuestionList>();
    }
}
