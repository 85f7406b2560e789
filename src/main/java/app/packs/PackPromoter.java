/*
 * Moves a pack's directory from the location config.n builds for version field c to the one it
 * builds for version field d. It then schedules follow-up work and records the result. Each step
 * runs only after the rename has succeeded.
 */
package app.packs;

import h7.w3_2;

import app.packs.l2_2;
import app.packs.n0_2;
import app.packs.r0_2;
import app.packs.t1_2;
import app.packs.u_2;
import app.packs.z0_2;

import java.io.File;
import java.util.concurrent.Executor;

import w6.ty0;

public final class PackPromoter {

  public final u_2 config;
  public final s8.v_2 listener;
  public final z0_2 store;
  public final s8.v_2 executor;
  public final r0_2 packIndex;

  public PackPromoter(u_2 config, s8.v_2 listener, z0_2 store, s8.v_2 executor, r0_2 packIndex) {
    this.config = config;
    this.listener = listener;
    this.store = store;
    this.executor = executor;
    this.packIndex = packIndex;
  }

  public final void promotePack(t1_2 pack) {
    u_2 acmconfig;
    z0_2 packStore;

    File file;

    acmconfig= this.config;
    String name = pack.b;
    int versionfrom = pack.c;
    long dataPerSegment = pack.e;
    file= acmconfig.n(name, versionfrom, dataPerSegment);
    // Every failure throws n0_2 carrying pack.a, and the later steps are skipped.
    if (!file.exists()) {
      throw new n0_2(String.format("Cannot find pack files to promote for pack %s at %s", new Object[]{pack.b, file.getAbsolutePath()}), pack.a);
    }

    acmconfig = this.config;

    String str = pack.b;
    int i = pack.d;
    long l = pack.e;
    File todir= acmconfig.n(str, i, l);
    // Makes sure the target path exists before the rename. A false return from renameTo aborts the
    // promotion.
    todir.mkdirs();

    if (!file.renameTo(todir)) {
      throw new n0_2(String.format("Cannot promote pack %s from %s to %s", new Object[]{pack.b, file.getAbsolutePath(), todir.getAbsolutePath()}), pack.a);
    }

    ((Executor) this.executor.D_2()).execute(new w3_2(this, pack));

      // store.c, packIndex.a and listener.r run only after the background task has been handed to
      // the executor.
      packStore= this.store;
      packStore.c(new ty0(packStore, pack.b, pack.d, pack.e));
      this.packIndex.a(pack.b);

    ((l2_2) this.listener.D_2()).r(pack.a, pack.b);

  }
}
