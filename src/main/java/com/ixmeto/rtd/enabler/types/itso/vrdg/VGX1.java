/*
 * Decodes a record with a cap section that follows the VGX header. After the header come a 16-bit
 * big-endian cap strategy code, four 9-byte VGX1Cap blocks and one LOC1. The constructor walks
 * these in that fixed order with a single running index. It then sets size to the total bytes
 * consumed, so a caller can find whatever follows the record.
 */
package com.ixmeto.rtd.enabler.types.itso.vrdg;

import com.ixmeto.rtd.enabler.types.itso.ITSOCodeResolver;
import com.ixmeto.rtd.enabler.types.itso.LOC1;

import java.io.Serializable;
import java.util.Arrays;

public class VGX1
extends VGX
 {
   
  /**
   * Each block is 9 bytes: a nibble for the accumulator rule, a nibble for the event type, then
   * four 16-bit big-endian unsigned counters, each from 0 to 65535.
   */
  public static class VGX1Cap
   implements Serializable
    {
        private byte accumulatorRule;

        private ITSOCodeResolver.EventTypeCode lastFarePaidTxnType;
        
        private int uncappedAccumulator = 0;
        
        private int dayCapAccumulator = 0;
        
        private int multiDayCapAccumulator =0;
        private int dayCount = 0;

        protected VGX1Cap(final int offset, final byte[] data)
          {
                int index = offset;
                this.accumulatorRule = (byte) ((data[index] & 0xF0) >>> 4);
                // The low nibble is used as an ordinal into EventTypeCode.values(). A nibble not
                // below the number of constants throws ArrayIndexOutOfBoundsException.
                this.lastFarePaidTxnType = ITSOCodeResolver.EventTypeCode.values()[data[index++] & 0x0F];

                this.uncappedAccumulator = ((data[index++] & 0xFF) << 8) | (data[index++] & 0xFF);
                this.dayCapAccumulator =  ((data[index++] & 0xFF) << 8) | (data[index++] & 0xFF);
                this.multiDayCapAccumulator =  ((data[index++] & 0xFF) << 8) | (data[index++] & 0xFF);
                this.dayCount =  ((data[index++] & 0xFF) << 8) | (data[index++] & 0xFF);
          }

        public byte getAccumulatorRule()
         {
          return accumulatorRule;
        }

        public int getDayCapAccumulator()
        {
          return dayCapAccumulator;
        }

        public int getDayCount()
        {
          return dayCount;
        }
        
        public ITSOCodeResolver.EventTypeCode getLastFarePaidTxnType()
         {
          return lastFarePaidTxnType;
        }

        public int getMultiDayCapAccumulator()
          {
            return multiDayCapAccumulator;
           }
        
        
        public int getUncappedAccumulator()
         {
          return uncappedAccumulator;
        }

        @Override
        public String toString()
          {
            StringBuffer buf = new StringBuffer ();
            
            buf.append("VGX1Cap [");
            buf.append("accumulatorRule=");
            buf.append(this.accumulatorRule);
            buf.append(", lastFarePaidTxnType=");
            buf.append(this.lastFarePaidTxnType);
            buf.append(", uncappedAccumulator=");
            buf.append(this.uncappedAccumulator);
            buf.append(", dayCapAccumulator=");
            buf.append(this.dayCapAccumulator);
            buf.append(", multiDayCapAccumulator=");
            buf.append(this.multiDayCapAccumulator);
            buf.append(", dayCount=");
            buf.append(this.dayCount);
            buf.append("]");
          
            return buf.toString();
          }
    }

  private LOC1 location;
  /**
   * The array length fixes how many cap blocks are read, and it must agree with the 9-byte stride
   * in the constructor.
   */
  private VGX1Cap[] caps = new VGX1Cap[4];
  private int capStrategyCode;

  protected VGX1(final int offset, final byte[] data) 
    {
    super (offset, data);
    int index = offset + super.getSize();

    this.capStrategyCode = ((data[index++] & 0xFF) << 8) | (data[index++] & 0xFF);
    
    // With a 3-byte header, the caps start at offset + 5 and the LOC1 starts at offset + 41.
    for (int cnt=0 ; cnt<(this.caps.length) ; cnt++)
      {
      this.caps[cnt] = new VGX1Cap (index, data);
      // This stride must match the 9 bytes VGX1Cap reads, or every later block and the location
      // are decoded from the wrong bytes.
      index += 9;
      }
    
    this.location = new LOC1 (index, data);
    // The location is variable-length, so its own byte array length decides where the record ends.
    index += this.location.getFullLOC1().length;
    
    this.size = index - offset;
  }

/**
 * @return the capStrategyCode
 */
public int getCapStrategyCode()
 {
  return capStrategyCode;
}

public VGX1Cap[] getCaps()
 {
  // The clone keeps callers from replacing array slots, but the VGX1Cap objects themselves are
  // shared.
  return caps.clone();
}

public LOC1 getLocation()
 {
  return location;
}
  
  
  @Override
  public String toString()
    {
    return new StringBuilder ().append("VGX1 [").append(super.toString()).append(", capStrategyCode=").append(capStrategyCode).append(", caps=").append(Arrays.toString(caps)).append(", location=").append(this.location).append("]").toString();
  }
  
}
