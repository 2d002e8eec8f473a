package com.velbevo.meipinxiu.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter over Gson that tolerates the server's loose JSON: it reads leniently (single
 * quotes, unquoted names, text after the document), and a value whose shape does not fit its field
 * (e.g. "" or [] where an object is expected, "" for a number, an object for a list) becomes null
 * (a primitive field keeps its default) instead of failing the whole response. Numbers are read
 * as booleans (non-zero is true) and an object or array read as a String gives its JSON text.
 * Requests are written as plain Gson JSON.
 */
public final class LenientGsonConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    private LenientGsonConverterFactory(Gson gson) {
        this.gson = gson.newBuilder().registerTypeAdapterFactory(new TolerantFactory()).create();
    }

    public static LenientGsonConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new LenientGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) body -> {
            try {
                JsonReader reader = gson.newJsonReader(body.charStream());
                reader.setLenient(true);
                if (reader.peek() == JsonToken.END_DOCUMENT) {
                    return null;
                }
                // Whatever follows the first value is ignored.
                return adapter.read(reader);
            } catch (EOFException e) {
                // An empty body reads as no value.
                return null;
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        @SuppressWarnings("unchecked")
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return (Converter<Object, RequestBody>) value -> {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            jsonWriter.close();
            return RequestBody.create(JSON, buffer.readByteString());
        };
    }

    /**
     * Wraps every adapter: the value is read as a tree first, and if the real adapter cannot take
     * it, a fallback is used instead of an error.
     */
    static final class TolerantFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (JsonElement.class.isAssignableFrom(typeToken.getRawType())) {
                return null;
            }
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, typeToken);
            Class<? super T> raw = typeToken.getRawType();
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    JsonElement element = JsonParser.parseReader(in);
                    try {
                        return delegate.fromJsonTree(element);
                    } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                        return fallback(raw, element);
                    }
                }
            };
        }

        @SuppressWarnings("unchecked")
        private static <T> T fallback(Class<? super T> raw, JsonElement element) {
            if (raw == String.class && !element.isJsonPrimitive()) {
                return (T) element.toString();
            }
            if ((raw == Boolean.class || raw == boolean.class) && element.isJsonPrimitive()) {
                JsonPrimitive p = element.getAsJsonPrimitive();
                if (p.isNumber()) {
                    return (T) Boolean.valueOf(p.getAsDouble() != 0);
                }
            }
            return null;
        }
    }
}
