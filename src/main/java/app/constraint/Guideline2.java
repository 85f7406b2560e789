/*
 * Guideline element for a constraint solver with one active anchor, placed by a start offset, an
 * end offset or a percent. setOrientation and setMargin change its settings, and c() turns the
 * current settings into solver relations. S() then reads the solved anchor position back into a0
 * and b0_3 and sets the sizes through L and Q. The initializer and setOrientation keep the S list
 * and every slot of the R array pointing at the active anchor.
 */
package app.constraint;

import app.constraint.c_2;
import app.constraint.d_2;
import app.constraint.e_2;

public final class Guideline2 extends d_2 {
    public c_2 anchor;
    public boolean dirty;
    public float percent;
    public int startOffset;
    public int endOffset;
    public int orientation;
    {
        // -1 marks percent, startOffset and endOffset as unset. When the guideline is not dirty,
        // c() applies the first one that is set, in the order startOffset, endOffset, percent.
        percent = -1;
        startOffset = -1;
        this.endOffset = startOffset;
        anchor = K;
        orientation = 0;
        this.S.clear();
        this.S.add(anchor);
        for (int i = 0, length = R.length; i < length; i++) R[i] = anchor;
    }
    @Override
    public final void S(t.d_2 system, boolean measure) {
        // Returns early when V is null, which leaves the position and sizes unchanged.
        if (this.V == null) return;
        int pos = system.o(anchor);
        // Orientation 1 puts the solved value in a0, takes L from V.k() and sets Q to zero.
        // Orientation 0 mirrors this with b0_3, Q from V.r(), and L set to zero.
        if (orientation == 1) {
            a0 = pos; b0_3 = 0; L(this.V.k()); Q(0);
        } else {
            a0 = 0; b0_3 = pos; Q(this.V.r()); L(0);
        }
    }
    @Override
    public final boolean B() {
        return dirty;
    }
    @Override
    public final boolean C() {
        return dirty;
    }
    @Override
    public final boolean d() {
        return true;
    }
    public final void setMargin(int margin) {
        // Setting dirty makes the next c() pin the anchor to its stored value instead of using the
        // offsets or percent; B() and C() report this flag.
        this.anchor.j(margin);
        dirty = true;
    }
    public final void setOrientation(int orientation) {
        // An unchanged orientation returns early, so the anchor, S and R are not rebuilt.
        if (this.orientation == orientation) return;
        this.orientation = orientation;
        this.S.clear();
        // Orientation 1 selects J and any other value selects K, which matches the initializer's
        // default of orientation 0 with K.
        if (this.orientation == 1) anchor = J;
        else anchor = K;
        this.S.add(anchor);
        for (int i = 0, length = R.length; i < length; i++) R[i] = anchor;
    }
    @Override
    public final void c(t.d_2 system, boolean measure) {
        e_2 parent = (e_2) this.V;
        if(parent==null) return;
        c_2 start = parent.h(c_2.a_2.LEFT);
        c_2 end = parent.h(c_2.a_2.RIGHT);
        boolean hasWidth = false;
        // hasWidth is true only when the U entry for this axis equals 2. Only then are the extra
        // f() relations that tie the anchor to start and end added.
        if (V != null && V.U[0] == 2) hasWidth = true;
        // Orientation 0 switches to the TOP and BOTTOM anchors and to U[1].
        if (orientation == 0) {
            start = parent.h(c_2.a_2.TOP);
            end = parent.h(c_2.a_2.BOTTOM);
            hasWidth = false;
            if (V != null && V.U[1] == 2) hasWidth = true;
        }
        // A dirty guideline whose anchor flag c is set is pinned with e() to anchor.c(). dirty is
        // then cleared, so later passes fall through to the offset or percent branches.
        if (dirty && anchor.c) {
            t.h_2 anchorTarget = system.l(anchor);
            system.e(anchorTarget, this.anchor.c());
            if (startOffset != -1) {
                if (hasWidth) system.f(system.l(end), anchorTarget, 0, 5);
            } else if (endOffset != -1) {
                if (hasWidth) {
                    t.h_2 endTarget = system.l(end);
                    system.f(anchorTarget, system.l(start), 0, 5);
                    system.f(endTarget, anchorTarget, 0, 5);
                }
            }
            dirty = false;
        } else if (startOffset != -1) {
            t.h_2 anchorTarget = system.l(anchor);
            system.d(anchorTarget, system.l(start), startOffset, 8);
            if (hasWidth) system.f(system.l(end), anchorTarget, 0, 5);
        } else if (endOffset != -1) {
            t.h_2 anchorTarget = system.l(anchor);
            t.h_2 endTarget = system.l(end);
            // The end offset is passed negated; for example, an endOffset of 20 goes to system.d
            // as -20, measured from end.
            system.d(anchorTarget, endTarget, -endOffset, 8);
            if (hasWidth) {
                system.f(anchorTarget, system.l(start), 0, 5);
                system.f(endTarget, anchorTarget, 0, 5);
            }
        } else if (percent != -1) {
            t.h_2 anchorTarget = system.l(anchor);
            t.h_2 endTarget = system.l(end);
            // The builder weighs the anchor with -1 and end with percent; for example, a percent
            // of 0.25 yields the terms -1·anchor + 0.25·end.
            float percent = this.percent;
            t.b_2 builder = system.m();
            builder.d.g(anchorTarget, -1F);
            builder.d.g(endTarget, percent);
            system.c(builder);
        }
    }
    @Override
    public final c_2 h(c_2.a_2 anchor) {
        // orientation 1 answers for the horizontal sides, orientation 0 for the vertical ones
        switch (anchor.ordinal()) {
            case 1: case 3: {
                if (orientation == 1) {
                    return this.anchor;
                }
                break;
            }
            case 2: case 4: {
                if (orientation == 0) {
                    return this.anchor;
                }
            }
        }
        // Any other side, or a side that does not match the orientation, has no anchor on this
        // guideline.
        return null;
    }
}
