/*
 * Encodes and decodes a protobuf lite message with an int count on field 1, a nested
 * SingleIntPayload on field 2 and a byte string on field 3. Builders fill it through copy-on-write
 * setters; parsing goes through the shared parser into the MERGE_FROM_STREAM case of
 * dynamicMethod, which reads field 2 with SingleIntPayload's own parser. Runtime operations are
 * dispatched through case numbers from EnvelopeMessageSwitchMap, and the nested payload's size
 * feeds the length prefix written for field 2.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Message with field 1 (int count), field 2 (SingleIntPayload) and field 3 (ByteString data). Fields are
 * written and sized in ascending number order.
 */
public final class EnvelopeMessage
    extends GeneratedMessageLite<EnvelopeMessage, EnvelopeMessage.Builder>
    implements MessageLiteOrBuilder {

  /**
   * Created lazily under double-checked locking in the GET_PARSER case; volatile makes the
   * published parser visible to all threads.
   */
  private static volatile Parser<EnvelopeMessage> parser;
  private static final EnvelopeMessage DEFAULT_INSTANCE = new EnvelopeMessage();

  private int count_;
  private SingleIntPayload payload_;
  private ByteString data_;

  static {
    // DEFAULT_INSTANCE must already be assigned here, which the textual order of the static fields
    // guarantees.
    DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
    DEFAULT_INSTANCE.unknownFields.makeImmutable();
  }

  private EnvelopeMessage() {
    // data_ starts as ByteString.EMPTY, and setData rejects null.
    data_ = ByteString.EMPTY;
  }

  public static EnvelopeMessage parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  @Override
  public final void writeTo(CodedOutputStream _out)
      throws IOException {
    if (count_ != 0) {
      _out.writeInt32(1, count_);
    }
    // An unset payload is skipped, but a set payload is written even when its value is 0, as tag
    // 18 plus length 0.
    if (payload_ != null) {
      _out.writeMessage(2, getPayload());
    }
    if (!data_.isEmpty()) {
      _out.writeBytes(3, data_);
    }
    unknownFields.writeTo(_out);
  }

  @Override
  public final int getSerializedSize() {
    // memoizedSerializedSize caches the size, and -1 means it is not computed yet.
    int i = memoizedSerializedSize;
    if (i != -1) {
      return i;
    }

    i = 0;

    if (count_ != 0) {
      i += CodedOutputStream.computeInt32Size(1, count_);
    }
    if (payload_ != null) {
      // computeMessageSize adds the tag and a length varint to the nested size: a payload with
      // value 7 gives 1 + 1 + 2 = 4 bytes.
      i += CodedOutputStream.computeMessageSize(2, getPayload());
    }
    if (!data_.isEmpty()) {
      i += CodedOutputStream.computeBytesSize(3, data_);
    }

    i += unknownFields.getSerializedSize();
    memoizedSerializedSize = i;
    return i;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
  }

  private final void setCount(int value) {
    count_ = value;
  }

  private final void setPayload(SingleIntPayload value) {
    // Null is rejected; to leave field 2 unset, never call the setter, since nothing in this class
    // clears payload_.
    if (value == null) {
      throw new NullPointerException();
    }
    payload_ = value;
  }

  private final void setData(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    data_ = value;
  }

  public final int getCount() {
    return count_;
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke operation, Object arg0, Object arg1) {
    // The operation is turned into a case number through the switch map.
    switch (EnvelopeMessageSwitchMap.methodCases[operation.ordinal()]) {
      case 1:
        return new EnvelopeMessage();

      case 2: {
        return DEFAULT_INSTANCE;
      }

      // MAKE_IMMUTABLE: no repeated or map fields exist, so there is nothing to freeze.
      case 3:
        return null;

      case 4:
        return new Builder();

      case 5: {
        Visitor visitor = (Visitor) arg0;
        EnvelopeMessage other = (EnvelopeMessage) arg1;
        count_ = visitor.visitInt(count_ != 0, count_,
            other.count_ != 0, other.count_);
        // The visitor gets both payload references directly; null stands for an unset field 2 on
        // either side.
        payload_ = visitor.visitMessage(payload_, other.payload_);
        // Presence is judged by reference identity with ByteString.EMPTY, the value the constructor assigns,
        // not by whether the data is empty.
        data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_,
            other.data_ != ByteString.EMPTY, other.data_);
        return this;
      }

      case 6: {
        CodedInputStream _in = (CodedInputStream) arg0;
        ExtensionRegistryLite _extensions = (ExtensionRegistryLite) arg1;
        if (_extensions == null) {
          throw new NullPointerException();
        }

        boolean done = false;
        while (!done) {
          try {
            int _tag = _in.readTag();
            // Tag 8 is field 1 as a varint, 18 is field 2 and 26 is field 3, both length-delimited
            // (field number times 8 plus wire type).
            switch (_tag) {
              case 0: {
                done = true;
                break;
              }

              case 8: {
                count_ = _in.readInt32();
                break;
              }

              case 18: {
                // Merges into an existing payload instead of replacing it.
                GeneratedMessageLite.Builder subBuilder = null;
                if (payload_ != null) {
                  subBuilder = (GeneratedMessageLite.Builder) payload_.dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
                  subBuilder.mergeFrom(payload_);
                }
                // Example: a first field 2 with value 3 then a second, empty field 2 leaves value
                // 3, since a zero value counts as absent when merged; replacing instead would
                // reset it to 0.
                payload_ = _in.readMessage(SingleIntPayload.getDefaultInstance().getParserForType(), _extensions);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(payload_);
                  payload_ = (SingleIntPayload) subBuilder.buildPartial();
                }
                break;
              }

              case 26: {
                data_ = _in.readBytes();
                break;
              }

              default:
                // Other tags go to the unknown-field set; a false return, as for an end-group tag,
                // ends the loop.
                if (!parseUnknownField(_tag, _in)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so both kinds are wrapped, with the
            // partly read message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // After reading, falls through and returns the default instance.

      case 7:
        return DEFAULT_INSTANCE;

      case 8: {
        if (parser == null) {
          synchronized (EnvelopeMessage.class) {
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<EnvelopeMessage>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }

      case 9: {
        // GET_MEMOIZED_IS_INITIALIZED always answers 1 and case 10 ignores its argument, as no
        // field is required.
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

  /**
   * Never returns null: an unset field reads as the shared SingleIntPayload default, whose value
   * is 0.
   */
  public final SingleIntPayload getPayload() {
    return payload_ == null ? SingleIntPayload.getDefaultInstance() : payload_;
  }

  public final ByteString getData() {
    return data_;
  }

  /**
   * Each setter calls copyOnWrite before changing the instance so an already built message stays
   * unchanged, and returns the builder for chaining.
   */
  public static final
      class Builder extends GeneratedMessageLite.Builder<
        EnvelopeMessage, Builder>
      implements MessageLiteOrBuilder {

    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setCount(int value) {
      copyOnWrite();
      ((EnvelopeMessage) instance).setCount(value);
      return this;
    }

    public final Builder setPayload(SingleIntPayload value) {
      copyOnWrite();
      ((EnvelopeMessage) instance).setPayload(value);
      return this;
    }

    public final Builder setData(
        ByteString value) {
      copyOnWrite();
      ((EnvelopeMessage) instance).setData(value);
      return this;
    }
  }
}
