package unnamed;

import java.io.IOException;

/**
 * Message with field 1 (int count) and field 3 (emr data), and no field 2. Tag 18 in input takes
 * the default path.
 */
public final class BytesEnvelope
    extends enp<BytesEnvelope, BytesEnvelope.Builder>
    implements eos {

  private static volatile eoz<BytesEnvelope> parser;
  private static final BytesEnvelope DEFAULT_INSTANCE = new BytesEnvelope();

  private int count_;
  private emr data_;

  static {
    DEFAULT_INSTANCE.a(enp.g.f, null, null);
    DEFAULT_INSTANCE.b_4.c();
  }

  private BytesEnvelope() {
    // data_ starts as emr.a, and setData rejects null.
    data_ = emr.a;
  }

  public static BytesEnvelope parseFrom(emr bytes) {
    return enp.a(DEFAULT_INSTANCE, bytes);
  }

  @Override
  public final void a(end _out)
      throws end.b, enx {
    if (count_ != 0) {
      _out.c(1, count_);
    }
    // Skips empty data, using the same test as d().
    if (!data_.b()) {
      _out.a(3, data_);
    }
    b_4.a(_out);
  }

  @Override
  public final int d() {
    // c_2 caches the size, and -1 means it is not computed yet.
    int i = c_2;
    if (i != -1) {
      return i;
    }

    i = 0;

    if (count_ != 0) {
      i += end.e(1, count_);
    }
    if (!data_.b()) {
      i += end.c(3, data_);
    }

    i += b_4.e();
    c_2 = i;
    return i;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.a(enp.g.h, null, null);
  }

  private final void setCount(int value) {
    count_ = value;
  }

  private final void setData(
      emr value) {
    // Null is rejected, so data is left at emr.a only by never calling this.
    if (value == null) {
      throw new NullPointerException();
    }
    data_ = value;
  }

  public final int getCount() {
    return count_;
  }

  @Override
  protected final Object a(
      int operation, Object arg0, Object arg1) {
    // The operation is turned into a case number through the switch map.
    switch (BytesEnvelopeSwitchMap.methodCases[operation - 1]) {
      case 1:
        return new BytesEnvelope();

      case 2: {
        return DEFAULT_INSTANCE;
      }

      case 3:
        return null;

      case 4:
        return new Builder();

      case 5: {
        enp.h visitor = (enp.h) arg0;
        BytesEnvelope other = (BytesEnvelope) arg1;
        count_ = visitor.a(count_ != 0, count_,
            other.count_ != 0, other.count_);
        // Presence is judged by identity with emr.a, not by emptiness.
        data_ = visitor.a(data_ != emr.a, data_,
            other.data_ != emr.a, other.data_);
        return this;
      }

      case 6: {
        ena _in = (ena) arg0;
        enh _extensions = (enh) arg1;
        if (_extensions == null) {
          throw new NullPointerException();
        }

        boolean done = false;
        while (!done) {
          try {
            // Tag 8 is field 1 varint (1 << 3 | 0). Tag 26 is field 3, length-delimited (3 << 3 |
            // 2).
            int _tag = _in.a();
            switch (_tag) {
              case 0: {
                done = true;
                break;
              }

              case 8: {
                count_ = _in.h();
                break;
              }

              case 26: {
                data_ = _in.g();
                break;
              }

              default:
                if (!a(_tag, _in)) {
                  done = true;
                }
                break;
            }
          } catch (enw e) {
            // Parse failures leave as unchecked exceptions. An IOException is first wrapped in
            // enw.
            throw new RuntimeException(e.a(this));
          } catch (IOException e) {
            throw new RuntimeException(new enw(e.getMessage()).a(this));
          }
        }
      }
      // After reading, falls through and returns the default instance.

      case 7:
        return DEFAULT_INSTANCE;

      case 8: {
        // Double-checked lazy creation guarded by the volatile field.
        if (parser == null) {
          synchronized (BytesEnvelope.class) {
            if (parser == null) {
              parser = new enp.b<BytesEnvelope>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }

      case 9: {
        return Byte.valueOf((byte) 1);
      }

      case 10: {
        return null;
      }

      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  public final emr getData() {
    return data_;
  }

  public static final
      class Builder extends enp.a<
        BytesEnvelope, Builder>
      implements eos {

    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setCount(int value) {
      b();
      // Always stores 0; the argument is not used.
      ((BytesEnvelope) a_3).setCount(0);
      return this;
    }

    public final Builder setData(
        emr value) {
      b();
      ((BytesEnvelope) a_3).setData(value);
      return this;
    }
  }
}
