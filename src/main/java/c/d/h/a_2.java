/*
 * Message type with an int (field 1), a string (field 2) and a repeated list of c.d.g.d_2 (field
 * 3), sharing one default instance k. f writes the non-default fields, g caches the size of that
 * output, and o dispatches creation, list freezing, visitor merging, tagged reading and lazy
 * parser creation.
 */
package c.d.h;

import c.d.g.l;
import c.d.g.o;
import c.d.g.p;
import c.d.g.w;
import c.d.g.y;

import java.io.IOException;

public final class a_2 extends l<a_2,
    a_2.b_2> implements w {
  /**
   * Created once in the static block and returned as the default by K, IS_INITIALIZED and
   * GET_DEFAULT_INSTANCE.
   */
  private static final a_2 k;
  /**
   * Created lazily in GET_PARSER with double-checked locking; volatile makes the published parser
   * visible to other threads.
   */
  private static volatile y<a_2> l_2;

  static {
    k = new a_2();
    k.w();
  }

  private int g;
  private int h_3;
  private String i_2 = "";
  private o.c_2<c.d.g.d_2> j = l.q();

  private a_2() {
  }

  public static a_2 K() {
    return k;
  }

  public static y<a_2> M() {
    return k.h();
  }

  public int J() {
    return h_3;
  }

  public String L() {
    return i_2;
  }

  @Override
  public void f(c.d.g.h output) throws IOException {
    if (h_3 != 0) {
      output.i0(1, h_3);
    }
    if (!i_2.isEmpty()) {
      output.s0(2, L());
    }
    for (int i = 0; i < j.size(); i++) {
      output.m0(3, j.get(i));
    }
  }

  /**
   * The size is cached in f, where -1 means not yet computed, so field changes after the first
   * call are not reflected; its skip rules mirror those in f.
   */
  @Override
  public int g() {
    int size = this.f;
    if (size != -1) return size;

    size = 0;
    if (h_3 != 0) {
      size += c.d.g.h.r(1, h_3);
    }
    if (!i_2.isEmpty()) {
      size += c.d.g.h.E(2, L());
    }
    for (int i = 0; i < j.size(); i++) {
      size += c.d.g.h.x(3, j.get(i));
    }
    this.f = size;
    return size;
  }

  @Override
  protected final Object o(l.i method, Object arg0,
      Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new a_2();
      case IS_INITIALIZED: {
        return k;
      }
      case MAKE_IMMUTABLE: {
        j.r();
        return null;
      }
      case NEW_BUILDER: {
        return new b_2();
      }
      case VISIT: {
        l.j visitor = (l.j) arg0;
        a_2 other = (a_2) arg1;
        h_3 = visitor.g(h_3 != 0, h_3, other.h_3 != 0, other.h_3);
        i_2 = visitor.k(!i_2.isEmpty(), i_2, !other.i_2.isEmpty(),
            other.i_2);
        j = visitor.n(j, other.j);
        // Only for the visitor l.h.a is g OR-ed with the other instance's g.
        if (visitor == l.h.a) {
          g |= other.g;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        c.d.g.g input = (c.d.g.g) arg0;
        c.d.g.j extensionRegistry = (c.d.g.j) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.J();
            /* Tag = field number << 3 | wire type; 0 marks the end of input. */
            switch (tag) {
              case 0:
                done = true;
                break;
              // 8 = 1 << 3 | 0, so this is field 1, the int written first by f.
              case 8: {
                h_3 = input.s();
                break;
              }
              case 18: {
                i_2 = input.I();
                break;
              }
              // 26 = 3 << 3 | 2, field 3: each occurrence appends one element, and j is first
              // replaced through l.y when j.j0() is false.
              case 26: {
                if (!j.j0()) {
                  j = l.y(j);
                }
                j.add(input.u(c.d.g.d_2.K(), extensionRegistry));
                break;
              }
              default: {
                if (!input.P(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (p e) {
            // o declares no checked exceptions, so parse errors are marked with this instance and
            // wrapped in a RuntimeException.
            e.h(this);
            throw new RuntimeException(e);
          } catch (IOException e) {
            p wrapped = new p(e.getMessage());
            wrapped.h(this);
            throw new RuntimeException(wrapped);
          }
        }
      }
      /* falls through */
      case GET_DEFAULT_INSTANCE: {
        // Also reached by falling through from MERGE_FROM_STREAM, so that case returns k rather
        // than this.
        return k;
      }
      case GET_PARSER: {
        if (l_2 == null) {
          synchronized (a_2.class) {
            if (l_2 == null) {
              l_2 = new l.c_2<>(
                  k);
            }
          }
        }
        return l_2;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static final class b_2 extends
      l.b_2<a_2, b_2> implements
      w {
    private b_2() {
      super(a_2.k);
    }
  }
}
