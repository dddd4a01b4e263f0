/*
 * serialize writes the object with Java serialization and encodes the bytes as Base64 without line
 * breaks. deserialize reverses both steps, so the two must keep using the same Base64 flags.
 */
package com.albeza.common.lib.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Turns a Serializable object into a Base64 string for the preferences file, and back.
 */
public class SerializeUtils {

    public static String serialize(Object obj) {
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(obj);
            out.flush();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            // An object that is not Serializable raises NotSerializableException, which is an
            // IOException, so null is returned.
            e.printStackTrace();
            return null;
        }
    }

    /** Returns null for a null, empty or unreadable string. */
    public static Object deserialize(String str) {
        if (str == null || str.isEmpty()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
