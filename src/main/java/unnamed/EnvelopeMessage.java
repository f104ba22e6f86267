package unnamed;

import java.io.IOException;

/**
 * Message with field 1 (int count), field 2 (SingleIntPayload) and field 3 (emr data). Fields are
 * written and sized in ascending number order.
 */
public final class EnvelopeMessage
    extends enp<EnvelopeMessage, EnvelopeMessage.Builder>
    implements eos {

  private static volatile eoz<EnvelopeMessage> parser;
  private static final EnvelopeMessage DEFAULT_INSTANCE = new EnvelopeMessage();

  private int count_;
  private SingleIntPayload payload_;
  private emr data_;

  static {
    DEFAULT_INSTANCE.a(enp.g.f, null, null);
    DEFAULT_INSTANCE.b_4.c();
  }

  private EnvelopeMessage() {
    // data_ starts as emr.a, and setData rejects null.
    data_ = emr.a;
  }

  public static EnvelopeMessage parseFrom(emr bytes) {
    return enp.a(DEFAULT_INSTANCE, bytes);
  }

  @Override
  public final void a(end _out)
      throws end.b, enx {
    if (count_ != 0) {
      _out.c(1, count_);
    }
    // Written only when set, so a null payload_ produces no bytes rather than an empty message.
    if (payload_ != null) {
      _out.a(2, getPayload());
    }
    // Skips empty data, using the same test as d(); the two must stay in step.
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
    if (payload_ != null) {
      i += end.c(2, getPayload());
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

  private final void setPayload(SingleIntPayload value) {
    // Null is rejected, so a payload is left unset only by never calling this.
    if (value == null) {
      throw new NullPointerException();
    }
    payload_ = value;
  }

  private final void setData(
      emr value) {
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
    switch (EnvelopeMessageSwitchMap.methodCases[operation - 1]) {
      case 1:
        return new EnvelopeMessage();

      case 2: {
        return DEFAULT_INSTANCE;
      }

      case 3:
        return null;

      case 4:
        return new Builder();

      case 5: {
        enp.h visitor = (enp.h) arg0;
        EnvelopeMessage other = (EnvelopeMessage) arg1;
        count_ = visitor.a(count_ != 0, count_,
            other.count_ != 0, other.count_);
        payload_ = visitor.a(payload_, other.payload_);
        // Presence is judged by reference identity with emr.a, the value the constructor assigns,
        // not by whether the data is empty.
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
            // Tag 8 is field 1 varint (1 << 3 | 0). Tags 18 and 26 are fields 2 and 3,
            // length-delimited (n << 3 | 2).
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

              case 18: {
                // Merges into an existing payload instead of replacing it.
                enp.a subBuilder = null;
                if (payload_ != null) {
                  // Taken from the old payload before the read below overwrites payload_. When
                  // field 2 repeats in the input, the values are merged rather than replaced.
                  subBuilder = (enp.a) payload_.a(enp.g.h, null, null);
                  subBuilder.a(payload_);
                }
                payload_ = _in.a(SingleIntPayload.getDefaultInstance(), _extensions);
                if (subBuilder != null) {
                  subBuilder.a(payload_);
                  payload_ = (SingleIntPayload) subBuilder.c();
                }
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
        // Double-checked lazy creation. The volatile field keeps a partly built parser from being
        // seen.
        if (parser == null) {
          synchronized (EnvelopeMessage.class) {
            if (parser == null) {
              parser = new enp.b<EnvelopeMessage>(DEFAULT_INSTANCE);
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

  public final SingleIntPayload getPayload() {
    // Never returns null; an unset payload reads as the shared default instance.
    return payload_ == null ? SingleIntPayload.getDefaultInstance() : payload_;
  }

  public final emr getData() {
    return data_;
  }

  public static final
      class Builder extends enp.a<
        EnvelopeMessage, Builder>
      implements eos {

    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setCount(int value) {
      b();
      // Always stores 0; the argument is not used.
      ((EnvelopeMessage) a_3).setCount(0);
      return this;
    }

    public final Builder setPayload(SingleIntPayload value) {
      b();
      ((EnvelopeMessage) a_3).setPayload(value);
      return this;
    }

    public final Builder setData(
        emr value) {
      b();
      ((EnvelopeMessage) a_3).setData(value);
      return this;
    }
  }
}
