/*
 * Message type with two doubles, g as field 1 and h_3 as field 2, sharing one default instance
 * i_2; the fields are set only through the builder b_2. f writes the non-zero fields, g caches
 * their size, and o dispatches creation, merging, tagged reading and lazy parser creation.
 */
package c.d.i;

import c.d.g.l;
import c.d.g.p;
import c.d.g.w;
import c.d.g.y;

import java.io.IOException;

public final class a_2 extends l<a_2,
    a_2.b_2> implements w {
  private static final a_2 i_2;
  private static volatile y<a_2> j;

  static {
    i_2 = new a_2();
    i_2.w();
  }

  private double g;
  private double h_3;

  private a_2() {
  }

  public static a_2 L() {
    return i_2;
  }

  /**
   * Returns a b_2 obtained from the default instance through d().
   */
  public static b_2 O() {
    return i_2.d();
  }

  public static y<a_2> Q() {
    return i_2.h();
  }

  private void R(double value) {
    g = value;
  }

  private void S(double value) {
    h_3 = value;
  }

  public double M() {
    return g;
  }

  public double N() {
    return h_3;
  }

  @Override
  public void f(c.d.g.h output) throws IOException {
    // A field equal to 0 is skipped; since -0.0 == 0 in Java, negative zero is skipped too, while
    // NaN is written.
    if (g != 0) {
      output.Y(1, g);
    }
    if (h_3 != 0) {
      output.Y(2, h_3);
    }
  }

  @Override
  public int g() {
    // Cached in f, with -1 meaning not yet computed; it uses the same non-zero tests as f.
    int size = this.f;
    if (size != -1) return size;

    size = 0;
    if (g != 0) {
      size += c.d.g.h.j(1, g);
    }
    if (h_3 != 0) {
      size += c.d.g.h.j(2, h_3);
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
        return i_2;
      }
      // Only primitive fields, so there is nothing to freeze.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new b_2();
      }
      case VISIT: {
        l.j visitor = (l.j) arg0;
        a_2 other = (a_2) arg1;
        g = visitor.r(g != 0, g, other.g != 0,
            other.g);
        h_3 = visitor.r(h_3 != 0, h_3, other.h_3 != 0,
            other.h_3);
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
              // 9 = 1 << 3 | 1, so this is field 1 (g).
              case 9: {
                g = input.n();
                break;
              }
              // 17 = 2 << 3 | 1, so this is field 2 (h_3).
              case 17: {
                h_3 = input.n();
                break;
              }
              default: {
                // Unrecognized tags go to input.P; reading stops when it returns false.
                if (!input.P(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (p e) {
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
        // Also reached after MERGE_FROM_STREAM finishes, so that case returns i_2.
        return i_2;
      }
      case GET_PARSER: {
        // Double-checked locking on the class; j is volatile so the parser is published to other
        // threads.
        if (j == null) {
          synchronized (a_2.class) {
            if (j == null) {
              j = new l.c_2<>(
                  i_2);
            }
          }
        }
        return j;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static final class b_2 extends
      l.b_2<a_2, b_2> implements
      w {
    private b_2() {
      super(a_2.i_2);
    }

    /**
     * Calls t() before writing into e, then sets field 1; D does the same for field 2. Returns
     * this for chaining.
     */
    public b_2 B(double value) {
      t();
      ((a_2) e).R(
          value);
      return this;
    }

    public b_2 D(double value) {
      t();
      ((a_2) e).S(
          value);
      return this;
    }
  }
}
