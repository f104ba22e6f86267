package unnamed;

import java.io.IOException;

/**
 * Message with field 1 (SingleIntPayload) and field 2 (int count). Write and size must test the
 * fields the same way.
 */
public final class PayloadRecord
    extends enp<PayloadRecord, PayloadRecord.Builder>
    implements eos {

  private static volatile eoz<PayloadRecord> parser;
  private static final PayloadRecord DEFAULT_INSTANCE = new PayloadRecord();

  private SingleIntPayload payload_;
  private int count_;

  static {
    DEFAULT_INSTANCE.a(enp.g.f, null, null);
    DEFAULT_INSTANCE.b_4.c();
  }

  private PayloadRecord() {
  }

  public static PayloadRecord parseFrom(emr bytes) {
    return enp.a(DEFAULT_INSTANCE, bytes);
  }

  @Override
  public final void a(end _out)
      throws end.b, enx {
    // Written only when set. getPayload is safe here because payload_ is already known to be
    // non-null.
    if (payload_ != null) {
      _out.a(1, getPayload());
    }
    if (count_ != 0) {
      _out.c(2, count_);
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

    if (payload_ != null) {
      i += end.c(1, getPayload());
    }
    if (count_ != 0) {
      i += end.e(2, count_);
    }

    i += b_4.e();
    c_2 = i;
    return i;
  }

  public final SingleIntPayload getPayload() {
    return payload_ == null ? SingleIntPayload.getDefaultInstance() : payload_;
  }

  @Override
  protected final Object a(
      int operation, Object arg0, Object arg1) {
    // The operation is turned into a case number through the switch map.
    switch (PayloadRecordSwitchMap.methodCases[operation - 1]) {
      case 1:
        return new PayloadRecord();

      case 2: {
        return DEFAULT_INSTANCE;
      }

      case 3:
        return null;

      case 4:
        return new Builder();

      case 5: {
        enp.h visitor = (enp.h) arg0;
        PayloadRecord other = (PayloadRecord) arg1;
        payload_ = visitor.a(payload_, other.payload_);
        count_ = visitor.a(count_ != 0, count_,
            other.count_ != 0, other.count_);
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
            // Tag 10 is field 1, length-delimited (1 << 3 | 2). Tag 16 is field 2, varint (2 << 3
            // | 0).
            int _tag = _in.a();
            switch (_tag) {
              case 0: {
                done = true;
                break;
              }

              case 10: {
                // Merges into an existing payload instead of replacing it.
                enp.a subBuilder = null;
                if (payload_ != null) {
                  // Taken before the read overwrites payload_, so a repeated field 1 is merged
                  // into the earlier value.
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

              case 16: {
                count_ = _in.h();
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
          synchronized (PayloadRecord.class) {
            if (parser == null) {
              parser = new enp.b<PayloadRecord>(DEFAULT_INSTANCE);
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

  public final int getCount() {
    return count_;
  }

  public static final
      class Builder extends enp.a<
        PayloadRecord, Builder>
      implements eos {

    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
