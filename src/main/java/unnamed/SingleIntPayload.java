/*
 * Encodes and decodes a protobuf lite message holding one int on field 1, used as the nested field
 * type in EnvelopeMessage and PayloadRecord. Those classes read it with the parser from
 * getParserForType, which comes from the GET_PARSER case, and merge repeated occurrences through
 * its builder; dispatch uses case numbers from SingleIntPayloadSwitchMap.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class SingleIntPayload
    extends GeneratedMessageLite<SingleIntPayload, SingleIntPayload.Builder>
    implements MessageLiteOrBuilder {

  private static volatile Parser<SingleIntPayload> parser;
  /**
   * Returned by the outer messages' getPayload when their field is unset, so it must stay frozen,
   * which the static block does.
   */
  private static final SingleIntPayload DEFAULT_INSTANCE = new SingleIntPayload();

  private int value_;

  static {
    DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
    DEFAULT_INSTANCE.unknownFields.makeImmutable();
  }

  private SingleIntPayload() {
  }

  public static SingleIntPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void writeTo(CodedOutputStream _out)
      throws IOException {
    // Zero is skipped, so an empty nested payload still written by an outer message costs only its
    // tag and a 0 length.
    if (value_ != 0) {
      _out.writeInt32(1, value_);
    }
    unknownFields.writeTo(_out);
  }

  @Override
  public final int getSerializedSize() {
    // memoizedSerializedSize caches the size, and -1 means it is not computed yet. Later calls return the cached
    // value.
    int i = memoizedSerializedSize;
    if (i != -1) {
      return i;
    }

    i = 0;

    // The cached size becomes the length prefix an outer message writes: value 7 gives 2 here and
    // 4 once wrapped with tag and length.
    if (value_ != 0) {
      i += CodedOutputStream.computeInt32Size(1, value_);
    }

    i += unknownFields.getSerializedSize();
    memoizedSerializedSize = i;
    return i;
  }

  public final int getValue() {
    return value_;
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke operation, Object arg0, Object arg1) {
    // The operation is turned into a case number through the switch map.
    switch (SingleIntPayloadSwitchMap.methodCases[operation.ordinal()]) {
      case 1:
        return new SingleIntPayload();

      case 2: {
        return DEFAULT_INSTANCE;
      }

      case 3:
        // MAKE_IMMUTABLE: a single int needs no freezing.
        return null;

      case 4:
        return new Builder();

      case 5: {
        Visitor visitor = (Visitor) arg0;
        SingleIntPayload other = (SingleIntPayload) arg1;
        // A zero value is passed as absent, which is why merging an empty repeated payload keeps
        // the earlier value.
        value_ = visitor.visitInt(value_ != 0, value_,
            other.value_ != 0, other.value_);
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
            // Tag 8 is field 1 as a varint; 0 marks the end of this nested message's bytes.
            int _tag = _in.readTag();
            switch (_tag) {
              case 0: {
                done = true;
                break;
              }

              case 8: {
                value_ = _in.readInt32();
                break;
              }

              default:
                // Unmatched tags are kept as unknown fields; a false return, as for an end-group
                // tag, ends the loop.
                if (!parseUnknownField(_tag, _in)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            // Wrapped unchecked, with the partly read message attached, since dynamicMethod
            // declares no checked exceptions.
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
          synchronized (SingleIntPayload.class) {
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<SingleIntPayload>(DEFAULT_INSTANCE);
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

  /**
   * No setters are declared; the outer messages fill a builder through the inherited mergeFrom and
   * finish it with buildPartial.
   */
  public static final
      class Builder extends GeneratedMessageLite.Builder<
        SingleIntPayload, Builder>
      implements MessageLiteOrBuilder {

    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
