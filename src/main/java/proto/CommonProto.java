package proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Objects;

public final class CommonProto {
  public static final Descriptors.Descriptor psn32Descriptor;
  public static final GeneratedMessageV3.FieldAccessorTable psn32Accessors;
  public static final Descriptors.Descriptor dateTimeDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable dateTimeAccessors;
  public static final Descriptors.Descriptor deviceTypeDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable deviceTypeAccessors;
  public static final Descriptors.Descriptor wirelessChannelDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable wirelessChannelAccessors;
  public static final Descriptors.Descriptor wirelessRssiDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable wirelessRssiAccessors;
  public static Descriptors.FileDescriptor fileDescriptor;

  public static final GeneratedMessageV3.FieldAccessorTable getWirelessRssiAccessors() {
    return wirelessRssiAccessors;
  }

  public static final Descriptors.Descriptor getWirelessRssiDescriptor() {
    return wirelessRssiDescriptor;
  }

  public static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor root) {
    fileDescriptor = root;
    return root;
  }

  public static Descriptors.FileDescriptor getFileDescriptor() {
    return fileDescriptor;
  }

  static {
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
      @Override
      public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        CommonProto.setFileDescriptor(root);
        return null;
      }
    };
    String descriptorText = "\n\fcommon.proto\u0012\u0006common\"\u0012\n\u0005Psn32\u0012\t\n\u0001v\u0018\u0002 \u0001(\f\"\u0017\n\bDateTime\u0012\u000b\n\u0003utc\u0018\u0001 \u0001(\u0007\"\u001a\n\nDeviceType\u0012\f\n\u0004type\u0018\u0001 \u0001(\t\"\"\n\u000fWirelessChannel\u0012\u000f\n\u0007channel\u0018\u0001 \u0001(\r\"\u001c\n\fWirelessRssi\u0012\f\n\u0004rssi\u0018\u0001 \u0001(\fB'\n%com.example.fire.sharesystem.protobufb\u0006proto3";
    String[] descriptorData = new String[]{descriptorText};
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    psn32Descriptor = getFileDescriptor().getMessageTypes().get(0);
    psn32Accessors = new GeneratedMessageV3.FieldAccessorTable(psn32Descriptor, new String[]{"V"});
    dateTimeDescriptor = getFileDescriptor().getMessageTypes().get(1);
    dateTimeAccessors = new GeneratedMessageV3.FieldAccessorTable(dateTimeDescriptor, new String[]{"Utc"});
    deviceTypeDescriptor = getFileDescriptor().getMessageTypes().get(2);
    deviceTypeAccessors = new GeneratedMessageV3.FieldAccessorTable(deviceTypeDescriptor, new String[]{"Type"});
    wirelessChannelDescriptor = getFileDescriptor().getMessageTypes().get(3);
    wirelessChannelAccessors = new GeneratedMessageV3.FieldAccessorTable(wirelessChannelDescriptor, new String[]{"Channel"});
    wirelessRssiDescriptor = getFileDescriptor().getMessageTypes().get(4);
    wirelessRssiAccessors = new GeneratedMessageV3.FieldAccessorTable(wirelessRssiDescriptor, new String[]{"Rssi"});
  }

  public static final class WirelessRssi extends GeneratedMessageV3 implements MessageOrBuilder {
    public ByteString rssi;
    public byte memoizedIsInitialized = -1;
    public static final WirelessRssi DEFAULT_INSTANCE;
    public static final Parser<WirelessRssi> PARSER;

    public ByteString getRssi() {
      return this.rssi;
    }

    public static WirelessRssi getDEFAULT_INSTANCE() {
      return DEFAULT_INSTANCE;
    }

    public static Parser getPARSER() {
      return PARSER;
    }

    public WirelessRssi() {
      this.rssi = ByteString.EMPTY;
    }

    public WirelessRssi(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistryLite == null) {
        throw new NullPointerException();
      } else {
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        try {
          boolean done = false;

          while(!done) {
            int tag = codedInputStream.readTag();
            switch(tag) {
            case 0:
              done = true;
              break;
            case 10:
              this.rssi = codedInputStream.readBytes();
              break;
            default:
              if (!this.parseUnknownField(codedInputStream, unknownFields, extensionRegistryLite, tag)) {
                done = true;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
          this.unknownFields = unknownFields.build();
          this.makeExtensionsImmutable();
        }
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return CommonProto.getWirelessRssiDescriptor();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static WirelessRssi parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    @Override
    public WirelessRssi getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<WirelessRssi> getParserForType() {
      return PARSER;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return CommonProto.getWirelessRssiAccessors().ensureFieldAccessorsInitialized(WirelessRssi.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
      byte memoized = this.memoizedIsInitialized;
      if (memoized == 1) {
        return true;
      } else if (memoized == 0) {
        return false;
      } else {
        this.memoizedIsInitialized = 1;
        return true;
      }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!this.rssi.isEmpty()) {
        output.writeBytes(1, this.rssi);
      }

      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int memoized = this.memoizedSize;
      if (memoized != -1) {
        return memoized;
      } else {
        int size = 0 + (!this.rssi.isEmpty() ? CodedOutputStream.computeBytesSize(1, this.rssi) : 0);
        size += this.unknownFields.getSerializedSize();
        return this.memoizedSize = size;
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof WirelessRssi)) {
        return super.equals(obj);
      } else {
        WirelessRssi other = (WirelessRssi)obj;
        if (!this.getRssi().equals(other.getRssi())) {
          return false;
        } else if (!this.unknownFields.equals(other.unknownFields)) {
          return false;
        } else {
          return true;
        }
      }
    }

    @Override
    public int hashCode() {
      int memoized = this.memoizedHashCode;
      if (memoized != 0) {
        return memoized;
      } else {
        int hash = 779 + getDescriptor().hashCode();
        hash = 37 * hash + 1;
        hash = 53 * hash + this.getRssi().hashCode();
        hash = 29 * hash + this.unknownFields.hashCode();
        return this.memoizedHashCode = hash;
      }
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }

    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFromRssi(this);
    }

    public WirelessRssi(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    static {
      DEFAULT_INSTANCE = new WirelessRssi();
      PARSER = new AbstractParser<WirelessRssi>() {
        @Override
        public WirelessRssi parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new WirelessRssi(input, extensionRegistry);
        }
      };
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
      public ByteString rssi = ByteString.EMPTY;

      public final Builder setRssi(ByteString value) {
        Objects.requireNonNull(value);
        this.rssi = value;
        this.onChanged();
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return CommonProto.getWirelessRssiDescriptor();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return CommonProto.getWirelessRssiAccessors().ensureFieldAccessorsInitialized(WirelessRssi.class, Builder.class);
      }

      @Override
      public Builder clone() {
        return super.clone();
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof WirelessRssi) {
          return this.mergeFromRssi((WirelessRssi)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        WirelessRssi parsedMessage = null;

        try {
          parsedMessage = (WirelessRssi)WirelessRssi.getPARSER().parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (WirelessRssi)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            this.mergeFromRssi(parsedMessage);
          }
        }

        return this;
      }

      @Override
      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      @Override
      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      @Override
      public WirelessRssi getDefaultInstanceForType() {
        return WirelessRssi.getDEFAULT_INSTANCE();
      }

      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeFromRssi(WirelessRssi other) {
        if (other == WirelessRssi.getDEFAULT_INSTANCE()) {
          return this;
        } else {
          if (other.getRssi() != ByteString.EMPTY) {
            this.setRssi(other.getRssi());
          }

          this.mergeUnknownFields(other.getUnknownFields());
          this.onChanged();
          return this;
        }
      }

      @Override
      public WirelessRssi build() {
        WirelessRssi result = this.buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      @Override
      public WirelessRssi buildPartial() {
        WirelessRssi result = new WirelessRssi(this);
        result.rssi = this.rssi;
        this.onBuilt();
        return result;
      }

      @Override
      public Builder clear() {
        super.clear();
        this.rssi = ByteString.EMPTY;
        return this;
      }

      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      public Builder() {
        this.maybeForceBuilderInitialization();
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.maybeForceBuilderInitialization();
      }
    }
  }
}
