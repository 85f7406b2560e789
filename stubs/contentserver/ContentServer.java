/*
 * Stands in for the app's editor content server (app.collage2.NetworkClients' editorApi,
 * https://piceditor.service.example:1113/, the calls of api.EditorApi) and its filter server
 * (NetworkClients' filterApi, https://picfilter.service.example:1111/, api.FilterApi), which cannot
 * be reached here, and for the file host http://content.example (ports 1113 and 1111). It serves
 * only what the sticker panels and the magic draw brushes call, from its own data folder (data/
 * beside this file, or the folder the system property contentserver.data names):
 *   GET /stickers   the sticker pack catalogue (PackInfo list as JSON): each folder
 *                   data/stickers/<id> is a pack; its pack.properties gives name, unlock_type and
 *                   free_number, its PNG files (by name) are its stickers, icon.png its tab icon;
 *   GET /magic_draws the magic brush packs (MagicDrawResponse list as JSON): each folder
 *                   data/magic/<id> is a pack; its pack.properties gives name, unlock_type and
 *                   keep_exact_position; each sub-folder is a brush, its PNG files (by name) the
 *                   stamps, the first its preview. Paths are relative: the app puts them after
 *                   http://content.example:1111/ (MagicDrawRepository.buildUrl). The app caches
 *                   stamps by file name, so each stamp file has a name of its own;
 *   GET /stickers.json, /decorators/decorators.json, /background_layers.json  the app's own
 *                   content api (app.data.RemoteApi, http://api.server.example:1113/, the calls of
 *                   app.remote2.ContentService): the sticker, decoration and background layer packs
 *                   (StickerPack, DecorationsPack, LayerPack lists as JSON), one per folder
 *                   data/api/stickers/<id>, data/api/decorators/<id>, data/api/layers/<id>: its PNG
 *                   files (by name) are its items, its pack.properties gives name and unlock_type,
 *                   free_number (stickers) or free_size (decorations); paths are relative, the app
 *                   puts them after http://assets.example:1113/ (or cdn./content.example:1113);
 *   GET /stickers_items.json?categoryId=<id>, /taget.json?categoryId=<id>  the items of one
 *                   sticker or decoration pack (StickerItem, DecorationItem lists: id, path, data);
 *   GET /fonts/json/font<n>.json  page n (from 1) of the content api's font list (FontResponse:
 *                   fonts, next_offset, -1 after the last page): each folder data/fonts/files/<id>
 *                   is a font, its .ttf file the font (path <id>/<file>, which the app downloads
 *                   from /fonts/files/<path>), preview.png its preview (a full url), its
 *                   pack.properties name and pro;
 *   GET /<path>     a file under the data folder (the sticker images, brush stamps and fonts listed).
 * It listens on both servers' ports at one loopback address of this machine (the next one when
 * another test JVM here has a port) and points the servers' host names at that address in the
 * hosts file (with api.server.example, assets.example and cdn.example) the JVM is given by the setting -Djdk.net.hosts.file (pom.xml's surefire argLine).
 * Without that setting nothing starts. The editor and filter servers' names point at the next
 * loopback address, where both ports speak TLS with a self-signed certificate for those names that
 * the JDK's keytool makes once (content-server-tls.p12 beside the hosts file); that file becomes
 * the JVM's trust store.
 */
package contentserver;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import javax.net.ServerSocketFactory;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class ContentServer {

    /** The host and port of the editor content server's URL, which this one stands in for. */
    static final String HOST = "piceditor.service.example";
    static final int PORT = 1113;
    /** The port of the filter server's URL and of the brush files' (content.example:1111). */
    static final int FILTER_PORT = 1111;

    /** Both ports, plain (null until started). */
    private static ServerSocket[] servers;
    private static final String TLS_PASSWORD = "contentserver";

    private ContentServer() {
    }

    /** Starts serving once per JVM; later calls do nothing. */
    public static synchronized void startOnce() {
        // Robolectric may load this class once per sandbox: the JVM's properties mark the one server.
        if (servers != null || System.getProperty("contentserver.address") != null) return;
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        if (hostsFile == null) {
            System.err.println("content server not started: no -Djdk.net.hosts.file setting");
            return;
        }
        File root = new File(System.getProperty("contentserver.data", "stubs/contentserver/data")).getAbsoluteFile();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        byte[] address = loopback.getAddress();
        try {
            servers = bindBoth(ServerSocketFactory.getDefault(), address);
        } catch (IOException e) {
            System.err.println("content server not started: " + e);
            return;
        }
        if (servers == null) return;
        File folder = new File(hostsFile).getAbsoluteFile().getParentFile();
        SSLContext tls = serverTls(new File(folder, "content-server-tls.p12"));
        // Both ports over TLS, at the https names' address: the next one after the plain side's.
        byte[] tlsAddress = address.clone();
        tlsAddress[tlsAddress.length - 1]++;
        ServerSocket[] tlsServers = null;
        try {
            if (tls != null) tlsServers = bindBoth(tls.getServerSocketFactory(), tlsAddress);
        } catch (IOException e) {
            System.err.println("content server: no TLS side: " + e);
        }
        try {
            String served = InetAddress.getByAddress(address).getHostAddress();
            String tlsServed = tlsServers != null ? InetAddress.getByAddress(tlsAddress).getHostAddress() : served;
            Files.writeString(new File(hostsFile).toPath(), "# Written by contentserver.ContentServer (stubs/).\n"
                    + loopback.getHostAddress() + " localhost\n"
                    + tlsServed + " " + HOST + " picfilter.service.example\n"
                    + served + " content.example api.server.example assets.example cdn.example\n");
            System.setProperty("contentserver.address", served);
        } catch (IOException e) {
            System.err.println("content server: hosts file not written: " + e);
        }
        for (ServerSocket server : servers) accept(server, root);
        if (tlsServers != null) {
            for (ServerSocket server : tlsServers) accept(server, root);
        }
    }

    /**
     * Binds both ports at [address], else at the next address (another test JVM here has one),
     * which [address] is moved on to; null when none of 50 is free.
     */
    private static ServerSocket[] bindBoth(ServerSocketFactory factory, byte[] address) throws IOException {
        for (int tries = 0; tries < 50; tries++, address[address.length - 1]++) {
            ServerSocket opened = factory.createServerSocket();
            ServerSocket filterOpened = factory.createServerSocket();
            opened.setReuseAddress(true);
            filterOpened.setReuseAddress(true);
            try {
                opened.bind(new InetSocketAddress(InetAddress.getByAddress(address), PORT));
                filterOpened.bind(new InetSocketAddress(InetAddress.getByAddress(address), FILTER_PORT));
                return new ServerSocket[] {opened, filterOpened};
            } catch (IOException taken) {
                opened.close();
                filterOpened.close();
            }
        }
        return null;
    }

    /**
     * The TLS side: [store] holds a self-signed certificate for the editor and filter servers'
     * names (made by the JDK's keytool when the file is missing) and becomes this JVM's trust store,
     * so the app's clients trust this server and no other.
     */
    private static SSLContext serverTls(File store) {
        try {
            if (!store.isFile()) {
                Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                        "-genkeypair", "-alias", "contentserver", "-keyalg", "RSA", "-keysize", "2048",
                        "-validity", "3650", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST + ",dns:picfilter.service.example",
                        "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", TLS_PASSWORD)
                        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                if (keytool.waitFor() != 0) throw new IOException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, TLS_PASSWORD.toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, TLS_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            System.setProperty("javax.net.ssl.trustStore", store.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", TLS_PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            return context;
        } catch (IOException | GeneralSecurityException | InterruptedException e) {
            System.err.println("content server: no TLS side: " + e);
            return null;
        }
    }

    /** Serves each connection to [server] on a thread of its own. */
    private static void accept(ServerSocket server, File root) {
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread worker = new Thread(() -> serve(socket, root), "content-server-request");
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "content-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Answers one GET request on [socket] and closes it. */
    private static void serve(Socket socket, File root) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String request = in.readLine();
            if (request == null) return;
            String host = HOST + ":" + PORT;
            for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                if (header.regionMatches(true, 0, "Host:", 0, 5)) host = header.substring(5).trim();
            }
            String[] parts = request.split(" ");
            OutputStream out = s.getOutputStream();
            String scheme = s instanceof SSLSocket ? "https://" : "http://";
            if (parts.length < 2 || !parts[0].equals("GET")) {
                respond(out, "405 Method Not Allowed", "text/plain", "only GET".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = URI.create(parts[1]).getPath();
            if (path.equals("/stickers")) {
                String json = new Gson().toJson(catalogue(new File(root, "stickers"), scheme + host + "/stickers/"));
                respond(out, "200 OK", "application/json", json.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("/magic_draws")) {
                String json = new Gson().toJson(magicDraws(new File(root, "magic"), "magic/"));
                respond(out, "200 OK", "application/json", json.getBytes(StandardCharsets.UTF_8));
                return;
            }
            // The app's own content api (app.data.RemoteApi, api.server.example:1113, app.remote2.ContentService).
            if (path.matches("/fonts/json/font-?\\d+\\.json")) {
                int page = Integer.parseInt(path.substring("/fonts/json/font".length(), path.length() - ".json".length()));
                String json = new Gson().toJson(fontPage(new File(root, "fonts/files"), page, scheme + host + "/fonts/files/"));
                respond(out, "200 OK", "application/json", json.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String categoryId = query(URI.create(parts[1]), "categoryId");
            String api = path.equals("/stickers.json") ? new Gson().toJson(apiPacks(new File(root, "api/stickers"), "free_number"))
                    : path.equals("/stickers_items.json") || path.equals("/taget.json")
                    ? new Gson().toJson(apiItems(new File(root, path.equals("/taget.json") ? "api/decorators" : "api/stickers"), categoryId))
                    : path.equals("/decorators/decorators.json") ? new Gson().toJson(apiPacks(new File(root, "api/decorators"), "free_size"))
                    : path.equals("/background_layers.json") ? new Gson().toJson(apiPacks(new File(root, "api/layers"), null))
                    : null;
            if (api != null) {
                respond(out, "200 OK", "application/json", api.getBytes(StandardCharsets.UTF_8));
                return;
            }
            File file = new File(root, path).getCanonicalFile();
            if (file.isFile() && file.getPath().startsWith(root.getCanonicalPath() + File.separator)) {
                respond(out, "200 OK", file.getName().endsWith(".png") ? "image/png" : "application/octet-stream",
                        Files.readAllBytes(file.toPath()));
            } else {
                respond(out, "404 Not Found", "text/plain", ("no file " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | IllegalArgumentException e) {
            System.err.println("content server request failed: " + e);
        }
    }

    /** The packs in [folder]'s sub-folders, their files under [baseUrl]/<pack id>/. */
    private static List<Map<String, Object>> catalogue(File folder, String baseUrl) throws IOException {
        List<Map<String, Object>> packs = new ArrayList<>();
        File[] packFolders = folder.listFiles(File::isDirectory);
        if (packFolders == null) return packs;
        Arrays.sort(packFolders);
        for (File pack : packFolders) {
            Properties info = packInfo(pack);
            String[] stickers = pack.list((dir, name) -> name.endsWith(".png") && !name.equals("icon.png"));
            Arrays.sort(stickers);
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", pack.getName());
            entry.put("name", info.getProperty("name", pack.getName()));
            entry.put("path", baseUrl + pack.getName());
            entry.put("unlock_type", info.getProperty("unlock_type", "free"));
            entry.put("free_number", Integer.parseInt(info.getProperty("free_number", "0")));
            entry.put("data", Arrays.asList(stickers));
            if (new File(pack, "icon.png").isFile()) entry.put("icon", baseUrl + pack.getName() + "/icon.png");
            packs.add(entry);
        }
        return packs;
    }

    /** A pack folder's pack.properties (empty when it has none). */
    private static Properties packInfo(File pack) throws IOException {
        Properties info = new Properties();
        File infoFile = new File(pack, "pack.properties");
        if (infoFile.isFile()) {
            try (FileReader reader = new FileReader(infoFile, StandardCharsets.UTF_8)) {
                info.load(reader);
            }
        }
        return info;
    }

    /** The brush packs in [folder]'s sub-folders, their paths [path]<pack id>/ (relative). */
    private static List<Map<String, Object>> magicDraws(File folder, String path) throws IOException {
        List<Map<String, Object>> packs = new ArrayList<>();
        File[] packFolders = folder.listFiles(File::isDirectory);
        if (packFolders == null) return packs;
        Arrays.sort(packFolders);
        for (File pack : packFolders) {
            Properties info = packInfo(pack);
            List<Map<String, Object>> brushes = new ArrayList<>();
            File[] brushFolders = pack.listFiles(File::isDirectory);
            Arrays.sort(brushFolders);
            for (File brush : brushFolders) {
                String[] stamps = brush.list((dir, name) -> name.endsWith(".png"));
                if (stamps.length == 0) continue;
                Arrays.sort(stamps);
                List<String> files = new ArrayList<>();
                for (String stamp : stamps) files.add(brush.getName() + "/" + stamp);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("preview_image", files.get(0));
                item.put("keep_exact_position", Boolean.parseBoolean(info.getProperty("keep_exact_position", "false")));
                item.put("data", files);
                brushes.add(item);
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", pack.getName());
            entry.put("name", info.getProperty("name", pack.getName()));
            entry.put("unlock_type", info.getProperty("unlock_type", "free"));
            entry.put("path", path + pack.getName() + "/");
            entry.put("data", brushes);
            packs.add(entry);
        }
        return packs;
    }

    /**
     * The packs in [folder]'s sub-folders as the content api lists them: id (folder name), name,
     * path (relative to the data folder, which the app puts after its file hosts' URL), data (the
     * PNG file names) and, from pack.properties, unlock_type and the free count [freeKey] when given.
     */
    private static List<Map<String, Object>> apiPacks(File folder, String freeKey) throws IOException {
        List<Map<String, Object>> packs = new ArrayList<>();
        File[] packFolders = folder.listFiles(File::isDirectory);
        if (packFolders == null) return packs;
        Arrays.sort(packFolders);
        for (File pack : packFolders) {
            Properties info = packInfo(pack);
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", pack.getName());
            entry.put("name", info.getProperty("name", pack.getName()));
            entry.put("path", "api/" + folder.getName() + "/" + pack.getName() + "/");
            if (info.getProperty("unlock_type") != null) entry.put("unlock_type", info.getProperty("unlock_type"));
            if (freeKey != null) entry.put(freeKey, Integer.parseInt(info.getProperty(freeKey, "0")));
            entry.put("data", pngNames(pack));
            packs.add(entry);
        }
        return packs;
    }

    /** The items of pack [categoryId] in [folder] (StickerItem, DecorationItem): id, path, data (file name). */
    private static List<Map<String, Object>> apiItems(File folder, String categoryId) {
        List<Map<String, Object>> items = new ArrayList<>();
        File pack = new File(folder, categoryId == null ? "" : categoryId);
        if (categoryId == null || categoryId.contains("/") || categoryId.contains("..") || !pack.isDirectory()) return items;
        for (String name : pngNames(pack)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", categoryId + "_" + name);
            item.put("path", "api/" + folder.getName() + "/" + categoryId + "/");
            item.put("data", name);
            items.add(item);
        }
        return items;
    }

    /** Fonts a page of the font list holds. */
    static final int FONT_PAGE_SIZE = 10;

    /** Page [page] (from 1) of the fonts in [folder]'s sub-folders, previews under [baseUrl]<id>/. */
    private static Map<String, Object> fontPage(File folder, int page, String baseUrl) throws IOException {
        File[] fontFolders = folder.listFiles(File::isDirectory);
        if (fontFolders == null) fontFolders = new File[0];
        Arrays.sort(fontFolders);
        List<Map<String, Object>> fonts = new ArrayList<>();
        int from = Math.max(page - 1, 0) * FONT_PAGE_SIZE;
        for (int i = from; i < Math.min(from + FONT_PAGE_SIZE, fontFolders.length); i++) {
            File font = fontFolders[i];
            String[] files = font.list((dir, name) -> name.endsWith(".ttf") || name.endsWith(".otf"));
            if (files == null || files.length == 0) continue;
            Properties info = packInfo(font);
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", font.getName());
            entry.put("preview", baseUrl + font.getName() + "/preview.png");
            entry.put("path", font.getName() + "/" + files[0]);
            entry.put("name", info.getProperty("name", font.getName()));
            entry.put("pro", Boolean.parseBoolean(info.getProperty("pro", "false")));
            fonts.add(entry);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("fonts", fonts);
        response.put("next_offset", page >= 1 && from + FONT_PAGE_SIZE < fontFolders.length ? page + 1 : -1);
        return response;
    }

    /** The PNG file names in [folder], sorted. */
    private static List<String> pngNames(File folder) {
        String[] names = folder.list((dir, name) -> name.endsWith(".png"));
        if (names == null) return new ArrayList<>();
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    /** The value of parameter [name] in [uri]'s query, or null. */
    private static String query(URI uri, String name) {
        String query = uri.getQuery();
        if (query == null) return null;
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
        }
        return null;
    }

    private static void respond(OutputStream out, String status, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }
}
