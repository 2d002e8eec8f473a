/*
 * Registers a handler for ProduceMessage with the given context; its decode and encode hooks do
 * nothing, leaving conversion to the message's own encode method and constructors.
 */
package com.velbevo.meipinxiu.im;

import android.content.Context;

import io.rong.imlib.model.Message;
import io.rong.message.MessageHandler;

public class ProduceHandler extends MessageHandler<ProduceMessage> {
    public ProduceHandler(Context context) {
        super(context);
    }

    @Override
    public void decodeMessage(Message message, ProduceMessage content) {/*消息的解码方法*/}

    @Override
    public void encodeMessage(Message message) {/*消息的编码方法*/}
}
