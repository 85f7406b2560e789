/*
 * Mutable request settings holder; extras and items start as empty immutable collections so reads
 * need no null check, while the other fields start null.
 */
package app.collage.util;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class RequestConfig {

    public String name;

    public String type;

    public String path;

    public Map extras = Collections.emptyMap();

    public x2.c_2 signature;

    public q1.p_2 credentials;

    public ConfigEntry options;

    public q1.q cursor;

    public List items = Collections.emptyList();

    public Boolean enabled;
}
