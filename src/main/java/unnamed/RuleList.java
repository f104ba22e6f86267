/*
 * Defines a protobuf lite message with an int version on field 1 and a repeated list of RuleEntry
 * messages on field 2. Each RuleEntry holds an optional TargetRule, a RuleStatus number, an int
 * priority and a PrefixType number. Both types route base-class operations through their own
 * dynamicMethod, indexed by the shared RuleListSwitchMap.dispatch. parseFrom passes bytes to the
 * library, which fills a new instance through the MERGE_FROM_STREAM case. Each field-2 record
 * invokes RuleEntry's parser, which in turn invokes TargetRule's parser for its field 1, and
 * writing and sizing recurse through the same chain.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class RuleList extends GeneratedMessageLite<RuleList, RuleList.RuleListBuilder>
    implements MessageLiteOrBuilder {
  private static final RuleList DEFAULT_INSTANCE;
  private static volatile Parser<RuleList> PARSER;
  
  static {
    RuleList ruleList = new RuleList();
    DEFAULT_INSTANCE = ruleList;
    // For RuleList, MAKE_IMMUTABLE freezes the rules list, so the shared default instance's empty
    // list cannot have entries added to it.
    ruleList.dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
    DEFAULT_INSTANCE.unknownFields.makeImmutable();
  }
  
  /**
   * Only the merge step in dynamicMethod touches these bits, OR-ing in the other message's bits
   * when the visitor is MergeFromVisitor.INSTANCE.
   */
  private int bitField0;
  
  private int version;
  
  /**
   * Starts as a shared empty list; parsing swaps in a modifiable copy before the first add, and
   * MAKE_IMMUTABLE freezes it again.
   */
  private Internal.ProtobufList<RuleList.RuleEntry> rules = emptyProtobufList();
  
  /**
   * Holds one rule, written as a length-prefixed message under RuleList field 2 and dispatched
   * through the same table as RuleList.
   */
  public static final class RuleEntry
      extends GeneratedMessageLite<RuleList.RuleEntry, RuleList.RuleEntry.RuleEntryBuilder>
      implements MessageLiteOrBuilder {
    private static final RuleList.RuleEntry DEFAULT_INSTANCE;
    
    private static volatile Parser<RuleList.RuleEntry> PARSER;
    
    static {
      RuleList.RuleEntry ruleEntry = new RuleList.RuleEntry();
      DEFAULT_INSTANCE = ruleEntry;
      ruleEntry.dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
      DEFAULT_INSTANCE.unknownFields.makeImmutable();
    }
    
    private int priority;
    
    /**
     * Null means field 1 was never set. getTarget substitutes TargetRule's default, and hasTarget
     * reports the difference.
     */
    private TargetRule target;
    
    /**
     * status and kind keep raw enum numbers; getStatus and getKind return UNRECOGNIZED when
     * forNumber finds no matching constant, instead of returning null.
     */
    private int status;
    
    private int kind;
    
    private RuleEntry() {}
    
    public static RuleList.RuleEntry getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    
    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
      Object result = this;
      switch (RuleListSwitchMap.dispatch[methodToInvoke.ordinal()]) {
        case 1:
          result = new RuleList.RuleEntry();
          break;
        case 2:
          return DEFAULT_INSTANCE;
        case 3:
          return null;
        case 4:
          result = new RuleList.RuleEntry.RuleEntryBuilder();
          break;
        case 5:
          Visitor visitor = (Visitor) arg0;
          RuleList.RuleEntry currentValue = this;
          arg1 = (RuleList.RuleEntry) arg1;
          // visitMessage receives the possibly null targets directly; under the merge visitor, two
          // present targets are combined field by field rather than one replacing the other.
          this.target =
              visitor.visitMessage(currentValue.target, ((RuleList.RuleEntry) arg1).target);
          this.status =
              visitor.visitInt(
                  this.status != 0, this.status, 
                  ((RuleList.RuleEntry) arg1).status != 0, ((RuleList.RuleEntry) arg1).status);
          this.priority =
              visitor.visitInt(
                  this.priority != 0, this.priority, 
                  ((RuleList.RuleEntry) arg1).priority != 0, ((RuleList.RuleEntry) arg1).priority);
          this.kind =
              visitor.visitInt(
                  this.kind != 0, this.kind, 
                  ((RuleList.RuleEntry) arg1).kind != 0, ((RuleList.RuleEntry) arg1).kind);
          break;
        case 6:
          CodedInputStream input = (CodedInputStream) arg0;
          arg1 = (ExtensionRegistryLite) arg1;
          if (arg1 == null) {
            throw new NullPointerException();
          }
          boolean done = false;
          while (!done)
            try {
              try {
                // Tag 10 is field 1, length-delimited, and 16, 24 and 32 are fields 2, 3 and 4 as
                // varints, each computed as field number times 8 plus wire type.
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  case 10:
                    // A repeated occurrence is merged into the target read so far.
                    GeneratedMessageLite.Builder builder;
                    // The old target is copied into a builder before readMessage overwrites
                    // this.target. For example, a first record with name "a" and level 2 followed
                    // by one with only level 5 yields name "a" and level 5.
                    if (this.target != null) {
                      TargetRule current = this.target;
                      GeneratedMessageLite.Builder existing =
                          (GeneratedMessageLite.Builder) current.dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
                      existing.mergeFrom(current);
                      builder = (TargetRule.TargetRuleBuilder) existing;
                    } else {
                      builder = null;
                    } 
                    this.target =
                      input.readMessage(TargetRule.getDefaultInstance().getParserForType(), (ExtensionRegistryLite)arg1);
                    if (builder != null) {
                      builder.mergeFrom(this.target);
                      this.target = (TargetRule) builder.buildPartial();
                      break;
                    } 
                    break;
                  case 16:
                    this.status = input.readEnum();
                    break;
                  case 24:
                    this.priority = input.readInt32();
                    break;
                  case 32:
                    this.kind = input.readEnum();
                    break;
                  default:
                    if (!parseUnknownField(tag, input))
                      done = true;
                    break;
                } 
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                  (new InvalidProtocolBufferException(e.getMessage()))
                  .setUnfinishedMessage(this));
              } 
            } finally {} 
        case 7:
          return DEFAULT_INSTANCE;
        case 8:
          // Uses the same lazy double-checked creation as RuleList's parser, but locks on
          // RuleEntry's own class, so the two parsers never share a lock.
          if (RuleList.RuleEntry.PARSER == null)
            synchronized (RuleList.RuleEntry.class) {
              if (RuleList.RuleEntry.PARSER == null)
                RuleList.RuleEntry.PARSER = new DefaultInstanceBasedParser<RuleList.RuleEntry>(DEFAULT_INSTANCE); 
            }  
          return RuleList.RuleEntry.PARSER;
        case 9:
          return Byte.valueOf((byte)1);
        case 10:
          return null;
        default:
          throw new UnsupportedOperationException();
      } 
      return result;
    }
    
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      // Writing depends on whether the target is null, not on whether it is empty, so a parsed
      // empty field 1 is written back as two bytes, a tag and a zero length, while null writes
      // nothing.
      if (this.target != null)
        output.writeMessage(1, (this.target == null) ? TargetRule.getDefaultInstance() : this.target); 
      if (this.status != RuleStatus.UNKNOWN_STATUS.getNumber())
        output.writeEnum(2, this.status); 
      if (this.priority != 0)
        output.writeInt32(3, this.priority); 
      if (this.kind != PrefixType.UNKNOWN_PREFIX.getNumber())
        output.writeEnum(4, this.kind); 
      this.unknownFields.writeTo(output);
    }
    
    /**
     * Returns true once any field-1 record has been parsed or merged in, even one whose fields are
     * all at their defaults.
     */
    public final boolean hasTarget() {
      return !(this.target == null);
    }
    
    public final TargetRule getTarget() {
      return (this.target == null) ? TargetRule.getDefaultInstance() : this.target;
    }
    
    public final RuleStatus getStatus() {
      RuleStatus result = RuleStatus.forNumber(this.status);
      return (result == null) ? RuleStatus.UNRECOGNIZED : result;
    }
    
    @Override
    public final int getSerializedSize() {
      // The result is cached like RuleList's; with only priority 7 set, the total is 2: tag 24 in
      // one byte and 7 in one varint byte.
      int size = this.memoizedSerializedSize;
      if (size != -1)
        return size; 
      size = 0;
      if (this.target != null)
        size = 0 + CodedOutputStream.computeMessageSize(1, 
            (this.target == null) ? TargetRule.getDefaultInstance() : this.target); 
      if (this.status != RuleStatus.UNKNOWN_STATUS.getNumber())
        size += CodedOutputStream.computeEnumSize(2, this.status); 
      // A negative priority is sign-extended to a 10-byte varint, so -1 costs 11 bytes with its
      // tag.
      if (this.priority != 0)
        size += CodedOutputStream.computeInt32Size(3, this.priority); 
      if (this.kind != PrefixType.UNKNOWN_PREFIX.getNumber())
        size += CodedOutputStream.computeEnumSize(4, this.kind); 
      size += this.unknownFields.getSerializedSize();
      this.memoizedSerializedSize = size;
      return size;
    }
    
    public final int getPriority() {
      return this.priority;
    }
    
    public final PrefixType getKind() {
      PrefixType result = PrefixType.forNumber(this.kind);
      return (result == null) ? PrefixType.UNRECOGNIZED : result;
    }
    
    public static final class RuleEntryBuilder
        extends Builder<RuleList.RuleEntry, RuleEntryBuilder>
        implements MessageLiteOrBuilder {
      private RuleEntryBuilder() {
        super(RuleList.RuleEntry.DEFAULT_INSTANCE);
      }
    }
  }
  
  public static RuleList parseFrom(byte[] data) throws InvalidProtocolBufferException {
    // Parses a complete byte array against the default instance. Malformed input surfaces as
    // InvalidProtocolBufferException.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public final int getVersion() {
    return this.version;
  }
  
  @Override
  protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    Object result = this;
    // Unlike RuleEntry's, case 3 here has state to freeze: the rules list.
    switch (RuleListSwitchMap.dispatch[methodToInvoke.ordinal()]) {
      case 1:
        result = new RuleList();
        break;
      case 2:
        return DEFAULT_INSTANCE;
      case 3:
        this.rules.makeImmutable();
        return null;
      case 4:
        result = new RuleListBuilder();
        break;
      case 5:
        Visitor visitor = (Visitor) arg0;
        arg1 = (RuleList) arg1;
        this.version =
            visitor.visitInt(
                this.version != 0, this.version, 
                ((RuleList) arg1).version != 0, ((RuleList) arg1).version);
        // Under the merge visitor, arg1's entries are appended after this list's entries, so
        // merging three rules into two gives five in that order.
        this.rules = visitor.visitList(this.rules, ((RuleList) arg1).rules);
        if (visitor == MergeFromVisitor.INSTANCE)
          this.bitField0 |= ((RuleList) arg1).bitField0; 
        break;
      case 6:
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        boolean done = false;
        while (!done)
          try {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8:
                  this.version = input.readInt32();
                  break;
                case 18:
                  // The list may be the shared empty list or one frozen by MAKE_IMMUTABLE, so a
                  // modifiable copy is made first, with capacity 10 when empty or else double the
                  // size (4 entries give room for 8).
                  if (!this.rules.isModifiable()) {
                    int size = this.rules.size();
                    this.rules = this.rules.mutableCopyWithCapacity((size == 0) ? 10 : (size << 1));
                  } 
                  // Each field-2 record becomes one entry, so the order of records on the wire
                  // becomes the list order.
                  this.rules.add(input.readMessage(RuleList.RuleEntry.getDefaultInstance().getParserForType(), extensionRegistry));
                  break;
                default:
                  if (!parseUnknownField(tag, input))
                    done = true;
                  break;
              } 
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                (new InvalidProtocolBufferException(e.getMessage()))
                .setUnfinishedMessage(this));
            } 
          } finally {} 
      case 7:
        return DEFAULT_INSTANCE;
      case 8:
        if (PARSER == null)
          synchronized (RuleList.class) {
            if (PARSER == null)
              PARSER = new DefaultInstanceBasedParser<RuleList>(DEFAULT_INSTANCE); 
          }  
        return PARSER;
      case 9:
        return Byte.valueOf((byte)1);
      case 10:
        return null;
      default:
        throw new UnsupportedOperationException();
    } 
    return result;
  }
  
  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    if (this.version != 0)
      output.writeInt32(1, this.version); 
    // Each rule becomes its own length-prefixed field-2 record in list order; an empty list writes
    // nothing.
    for (int i = 0; i < this.rules.size(); i++) {
      output.writeMessage(2, this.rules.get(i));
    }
    this.unknownFields.writeTo(output);
  }
  
  /**
   * Returns the backing list itself, not a copy.
   */
  public final List<RuleList.RuleEntry> getRulesList() {
    return this.rules;
  }
  
  public final int getRulesCount() {
    return this.rules.size();
  }
  
  @Override
  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1)
      return size; 
    size = 0;
    if (this.version != 0)
      size += CodedOutputStream.computeInt32Size(1, this.version); 
    // Each rule adds its tag byte, a length varint and its own cached size, so a rule of 2 bytes
    // adds 4.
    for (int i = 0; i < this.rules.size(); i++) {
      size += CodedOutputStream.computeMessageSize(2, 
          this.rules.get(i));
    }
    size += this.unknownFields.getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }
  
  public static final class RuleListBuilder
      extends Builder<RuleList, RuleListBuilder>
      implements MessageLiteOrBuilder {
    private RuleListBuilder() {
      super(RuleList.DEFAULT_INSTANCE);
    }
  }
}
