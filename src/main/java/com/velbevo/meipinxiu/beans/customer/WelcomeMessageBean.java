/*
 * Holds a serializable welcome payload for a customer-service chat: avatar, sender, service id,
 * message, prompt, a config block, lists of customers and customer groups, and question-answer
 * entries. Nested types carry the config, each customer entry and each question-answer pair. All
 * four classes implement Serializable, so the whole tree can travel as one object. Most text and
 * list getters pass the stored field through Null.compatNullValue or Null.compatNullList. The ids,
 * the config, and the customer number and name return the raw field, so callers must expect null
 * there. Setters store whatever reference they are given.
 */
package com.velbevo.meipinxiu.beans.customer;

import com.velbevo.meipinxiu.network.Null;

import java.io.Serializable;
import java.util.List;

public class WelcomeMessageBean implements Serializable {
    private String avatar;
    private String from_n;
    private String serviceId;
    private String message;
    private WelcomeConfig config;
    /**
     * customer and customerGroup share the WelcomeCustomer element type, so only the field tells
     * the two lists apart.
     */
    private List<WelcomeCustomer> customer;
    private List<WelcomeCustomer> customerGroup;
    private List<QuestionList> questionList;
    private String prompt;
    /**
     * Read and written directly, with no getter or setter, unlike the private fields. It defaults
     * to 0 when never assigned.
     */
    public int code;

    public String getPrompt() {
        return Null.compatNullValue(prompt);
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public List<QuestionList> getQuestionList() {
        return Null.compatNullList(questionList);
    }

    public void setQuestionList(List<QuestionList> questionList) {
        this.questionList = questionList;
    }

    public String getAvatar() {
        return Null.compatNullValue(avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFrom_n() {
        return Null.compatNullValue(from_n);
    }

    public void setFrom_n(String from_n) {
        this.from_n = from_n;
    }

    /**
     * Unlike the text getters around it, serviceId is returned raw and is null until set.
     */
    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getMessage() {
        return Null.compatNullValue(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The config is returned unwrapped, so read a config field only after checking this for null.
     */
    public WelcomeConfig getConfig() {
        return config;
    }

    public void setConfig(WelcomeConfig config) {
        this.config = config;
    }

    public List<WelcomeCustomer> getCustomer() {
        return Null.compatNullList(customer);
    }

    public void setCustomer(List<WelcomeCustomer> customer) {
        this.customer = customer;
    }

    public List<WelcomeCustomer> getCustomerGroup() {
        return Null.compatNullList(customerGroup);
    }

    public void setCustomerGroup(List<WelcomeCustomer> customerGroup) {
        this.customerGroup = customerGroup;
    }

    /**
     * Welcome and prompt texts plus the ids and mode flags that shape the greeting. Text getters
     * go through Null.compatNullValue; the ids do not.
     */
    public static class WelcomeConfig implements Serializable {
        //这里是客服的欢迎语
        private String customerWelcome;
        private String welcome;
        private String prompt;
        private String id;
        private String welcomeWords;
        private String noServiceWords;
        private String businessId;
        private String shopId;
        /**
         * configType, distributeType and selectType are public ints with no accessors. No
         * constants here give their values meaning, and they default to 0.
         */
        public int configType;
        public int distributeType;
        public int selectType;

        public String getCustomerWelcome() {
            return Null.compatNullValue(customerWelcome);
        }

        public void setCustomerWelcome(String customerWelcome) {
            this.customerWelcome = customerWelcome;
        }

        public String getWelcome() {
            return Null.compatNullValue(welcome);
        }

        public void setWelcome(String welcome) {
            this.welcome = welcome;
        }

        public String getPrompt() {
            return Null.compatNullValue(prompt);
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        /**
         * id, businessId and shopId return the raw field, so they may be null.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWelcomeWords() {
            return Null.compatNullValue(welcomeWords);
        }

        public void setWelcomeWords(String welcomeWords) {
            this.welcomeWords = welcomeWords;
        }

        public String getNoServiceWords() {
            return Null.compatNullValue(noServiceWords);
        }

        public void setNoServiceWords(String noServiceWords) {
            this.noServiceWords = noServiceWords;
        }

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }

    /**
     * One customer entry. Only avatar goes through Null.compatNullValue; number, name and id come
     * back as stored.
     */
    public static class WelcomeCustomer implements Serializable {
        private String number;
        private String name;
        private String id;
        private String avatar;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return Null.compatNullValue(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Reads the fields directly instead of the getters, so avatar prints as stored rather than
         * through Null.compatNullValue.
         */
        @Override
        public String toString() {
            return "WelcomeCustomer{" +
                    "number='" + number + '\'' +
                    ", name='" + name + '\'' +
                    ", id='" + id + '\'' +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }
    }

    /**
     * A single question with its answer, despite the plural-looking name. One instance is one
     * element of the bean's questionList.
     */
    public static class QuestionList implements Serializable {
        private String id;
        private String question;
        private String answer;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQuestion() {
            return Null.compatNullValue(question);
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return Null.compatNullValue(answer);
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
