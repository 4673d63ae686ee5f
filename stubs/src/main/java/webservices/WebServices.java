// Stand-in for the geolocation and weather services, on a table of ADDRESS,COUNTRY,CITY,WEATHER.
package webservices;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.HttpServer;

public class WebServices {

	public static String start(String table) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			String[] path = uri.getPath().replace('+', ' ').split("/");
			String answer = null;
			for (String line : Files.readAllLines(Path.of(table))) {
				String[] row = line.split(",");
				// Any query other than fields=city gets the country, and weather ignores its
				// format query, unlike the real services.
				if (path.length == 3 && path[1].equals("line") && path[2].equals(row[0]))
					answer = row["fields=city".equals(uri.getQuery()) ? 2 : 1];
				else if (path.length == 2 && path[1].equals(row[2]))
					answer = row[3];
			}
			exchange.sendResponseHeaders(answer == null ? 404 : 200, 0);
			exchange.getResponseBody().write((answer == null ? "" : answer).getBytes("UTF-8"));
			exchange.close();
		});
		server.start();
		return "http://localhost:" + server.getAddress().getPort() + "/";
	}
}
