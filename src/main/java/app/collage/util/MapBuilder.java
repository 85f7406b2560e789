/*
 * Untyped provider field whose meaning depends on the constructor used. The no-argument
 * constructor stores a LinkedHashMap that put2 fills, returning this for chaining. D_2 expects an
 * s8.y_2 and wraps its result in l1_2, while logByLevel expects an n3_2. A method whose cast does
 * not match the stored object throws ClassCastException, and the dn.b_2 constructor leaves the
 * field null until a caller assigns it, as AppHelper does.
 */
package app.collage.util;

import h7.n3_2;
import h7.o2_2;

import app.packs.l1_2;
import app.packs.u_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapBuilder implements s8.y_2 {

    public Object provider;

    public MapBuilder(Object provider) {
        this.provider = provider;
    }

    public final MapBuilder put2(Object key, Object value) {

        ((Map)this.provider).put(key, value);
        return this;
    }

    @Override
    public final Object D_2() {

        Object value = ((s8.y_2) this.provider).D_2();

        return new l1_2((u_2) value);
    }

    /**
     * The logger depends on level: 1 picks o; 2 picks i when isAdmob, else j unless isCustomTab,
     * else h; 4 picks p; 5 picks l, m or k by the same flags; any other level, including 3 and 0,
     * picks n. For example, level 2 with isAdmob false and isCustomTab true selects h.
     */
    public final void logByLevel(int level, String eventName, List params, boolean isAdmob, boolean isCustomTab) {

        o2_2 logger;

        int index = level - 1;

        if (index == 0) {

            logger =
                    ((n3_2)this.provider).c.g().o;

        } else if (index != 1) {

            if (index != 3) {

                if (index != 4) {

                    logger =
                            ((n3_2)this.provider).c.g().n;

                } else if (isAdmob) {

                    logger =
                            ((n3_2)this.provider).c.g().l;

                } else if (!isCustomTab) {

                    logger =
                            ((n3_2)this.provider).c.g().m;

                } else {

                    logger =
                            ((n3_2)this.provider).c.g().k;
                }


            } else {

                logger =
                        ((n3_2)this.provider).c.g().p;
            }

        } else if (isAdmob) {

            logger =
                    ((n3_2)this.provider).c.g().i;

        } else if (!isCustomTab) {

            logger =
                    ((n3_2)this.provider).c.g().j;

        } else {

            logger =
                    ((n3_2)this.provider).c.g().h;
        }

        // The parameter count picks b, c or d for one to three values; zero or more than three
        // parameters log only eventName through a, so the parameters are dropped.
        int size = params.size();

        if (size == 1) {

            logger.b(eventName, params.get(0));

        } else if (size == 2) {

            logger.c(eventName, params.get(0), params.get(1));

        } else {

            if (size == 3) {

                logger.d(eventName, params.get(0), params.get(1), params.get(2));

            } else {

                logger.a(eventName);
            }
        }
    }

    public MapBuilder() {
        // 60 / 0.75 + 1 gives a capacity of 81, so 60 entries fit before the map resizes at its
        // 0.75 load factor.
        this.provider = new LinkedHashMap<>((int)((float) 60 / 0.75f + 1.0f));
    }

    public MapBuilder(dn.b_2 marker) {
    }
}
