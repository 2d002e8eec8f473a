package com.velbevo.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope whose result is a list; a missing list reads as empty.
 */
public class ListResp<T> extends Resp {

    public List<T> result;

    public List<T> getResult() {
        return result == null ? new ArrayList<>() : result;
    }
}
