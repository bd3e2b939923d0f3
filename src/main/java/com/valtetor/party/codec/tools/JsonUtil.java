/*
 * Shares one thread-safe Gson instance for converting JSON to objects and objects to JSON.
 */
package com.valtetor.party.codec.tools;

import com.google.gson.Gson;

public class JsonUtil {

	private static final Gson GSON = new Gson();

	public static <T> T GsonToBean(String json, Class<T> cls) {
		return GSON.fromJson(json, cls);
	}

	public static String GsonString(Object object) {
		return GSON.toJson(object);
	}

}
