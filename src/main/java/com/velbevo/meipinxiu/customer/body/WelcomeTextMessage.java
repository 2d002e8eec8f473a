/*
 * Wraps a WelcomeMessageBean as the message body for a selection card whose entries and text
 * depend on the bean's code. Code 1 uses the customer-group list and getWelcome(), and code 2 uses
 * the customer list and getCustomerWelcome(). Parsing from the "welcome" JSON key works as in
 * QuestionMessage. The derived getters return 0, an empty string or an empty list while the bean
 * is null.
 */
package com.velbevo.meipinxiu.customer.body;

import androidx.okhttp.core.utils.OkHttpUtil;

import com.velbevo.meipinxiu.beans.customer.WelcomeMessageBean;
import com.velbevo.meipinxiu.network.Null;

import io.ylim.lib.model.MessageBody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeTextMessage extends MessageBody implements Serializable {

    private WelcomeMessageBean welcome;

    public static WelcomeTextMessage obtain(WelcomeMessageBean welcome) {
        WelcomeTextMessage customerMessage = new WelcomeTextMessage();
        customerMessage.setWelcome(welcome);
        return customerMessage;
    }

    /**
     * Picks the list by code and passes it through Null.compatNullList. Code 1 gives
     * getCustomerGroup() and code 2 gives getCustomer(). Any other code, such as 0 or 3, or a null
     * bean, gives a new empty list.
     */
    public List<WelcomeMessageBean.WelcomeCustomer> getCustomer() {
        if (welcome != null) {
            if (welcome.code == 1) {
                return Null.compatNullList(welcome.getCustomerGroup());
            } else if (welcome.code == 2) {
                return Null.compatNullList(welcome.getCustomer());
            }
        }
        return new ArrayList<>();
    }

    @Override
    public MessageBody parseJsonToBody(JSONObject json) {
        if (json != null) {
            try {
                Object opt = json.opt("welcome");
                if (opt != null) {
                    JSONObject object = null;
                    if (opt instanceof String) {
                        String jsonStr = opt.toString();
                        // Only a string that begins with { and ends with } is parsed as an object.
                        // Any other string, and any other value type, leaves the bean unchanged.
                        if (jsonStr.startsWith("{") && jsonStr.endsWith("}")) {
                            object = new JSONObject(jsonStr);
                        }
                    } else if (opt instanceof JSONObject) {
                        object = json.optJSONObject("welcome");
                    }
                    if (object != null) {
                        setWelcome(OkHttpUtil.GSON.fromJson(object.toString(), WelcomeMessageBean.class));
                    }
                }
            } catch (JSONException e) {
            }

        }
        // Returns this even when nothing was parsed, so a caller cannot tell a failed parse from a
        // successful one.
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

    /**
     * Text is resolved in this order: with a config, code 1 gives getWelcome() and code 2 gives
     * getCustomerWelcome(). Any other code, or a null config, falls through to getMessage(), so
     * code 3 returns the bean's message. Only a null bean yields an empty string.
     */
    public String getContent() {
        if (welcome != null) {
            if (welcome.getConfig() != null) {
                if (welcome.code == 1) {
                    return welcome.getConfig().getWelcome();
                } else if (welcome.code == 2) {
                    return welcome.getConfig().getCustomerWelcome();
                }
            }
            return welcome.getMessage();
        }
        return "";
    }
}
