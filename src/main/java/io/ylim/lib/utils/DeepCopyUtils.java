/*
 * Deep-copies a Serializable object by serializing its whole object graph into an in-memory byte
 * array and deserializing a new, independent graph from those bytes.
 */
package io.ylim.lib.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DeepCopyUtils {
     public static <T extends Serializable> T clone(T obj) {
           T cloneObj = null;
           try {
                 //写入字节流
                 ByteArrayOutputStream out = new ByteArrayOutputStream();;
                 ObjectOutputStream obs = new ObjectOutputStream(out);
                 obs.writeObject(obj);
                 obs.close();
     
                 //分配内存,写入原始对象,生成新对象
                 ByteArrayInputStream ios = new ByteArrayInputStream(out.toByteArray());
                 ObjectInputStream ois = new ObjectInputStream(ios);
                 //返回生成的新对象
                 cloneObj = (T) ois.readObject();
                 ois.close();
           } catch (Exception e) {
                 // Any failure, for example a field whose type is not serializable, is only
                 // printed, so the method then returns null.
                 e.printStackTrace();
           }
           return cloneObj;
     }
}
