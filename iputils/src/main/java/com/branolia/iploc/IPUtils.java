/*
 * Fetches an IP's country or city, or its city's weather, by HTTP GET; system properties can
 * replace both base URLs.
 */
package com.branolia.iploc;

import java.io.InputStream;
import java.net.URL;

public class IPUtils {

	public static String getCountryName(String ip) {
		return ask(System.getProperty("iploc.geo", "http://ip-api.com/line/") + ip + "?fields=country");
	}

	public static String getCityName(String ip) {
		return ask(System.getProperty("iploc.geo", "http://ip-api.com/line/") + ip + "?fields=city");
	}

	public static String getWeather(String ip) {
		// Spaces become +, so New York is sent as New+York.
		return ask(System.getProperty("iploc.weather", "http://wttr.in/") + getCityName(ip).replace(' ', '+') + "?format=%25C");
	}

	private static String ask(String url) {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), "UTF-8").trim();
		} catch (Exception e) {
			// Any failure, HTTP error statuses included, gives Unknown; getWeather then asks for
			// the city Unknown.
			return "Unknown";
		}
	}
}
