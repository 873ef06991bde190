/*
 * Decodes a record that extends the VGX header with four cap blocks and four located timestamps.
 * After the header, the constructor reads a 16-bit big-endian cap strategy code and four 11-byte
 * VGX2Cap blocks. It then reads four pairs of a LOC1 and a 3-byte timestamp, all through one
 * running index. The total bytes read go into size. toString formats the caps, the locations and
 * the timestamps, which are converted by CalendarUtils in both directions.
 */
package com.ixmeto.rtd.enabler.types.itso.vrdg;

import com.ixmeto.rtd.enabler.common.CalendarUtils;
import com.ixmeto.rtd.enabler.types.itso.ITSOCodeResolver;
import com.ixmeto.rtd.enabler.types.itso.LOC1;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Calendar;

public class VGX2
extends VGX
 {
  
  /**
   * Each block is 11 bytes. Three bytes pack a 4-bit rule, a 16-bit last fare and a 4-bit event
   * type, and four 16-bit big-endian counters follow.
   */
  public static class VGX2Cap
    implements Serializable
    {
    private byte accumulatorRule;
    private int lastFarePaid;
    private ITSOCodeResolver.EventTypeCode lastFarePaidTxnType;
    private int uncappedAccumulator = 0;
    private int dayCapAccumulator = 0;
    private int multiDayCapAccumulator = 0;
    private int dayCount = 0;

    
    
    protected VGX2Cap(final int offset, final byte[] data) 
      {
      super ();
      int index = offset;

      this.accumulatorRule = (byte) ((data[index] & 0xF0) >>> 4);
            
      // the fare spans the low nibble of the first byte, the second byte and the high nibble of the third
      int temp = (data[index++] & 0xF) << 12;
      temp |= (data[index++] & 0xFF) << 4;
      // index is not advanced here because the low nibble of this same byte still holds the event
      // type.
      temp |= (data[index] & 0xF0) >>> 4;
      
      this.lastFarePaid = temp;
      
      // As in VGX1Cap, a nibble not below the number of EventTypeCode constants throws
      // ArrayIndexOutOfBoundsException.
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
    
    /**
     * @return the lastFarePaid
     */
    public int getLastFarePaid()
    {
      return lastFarePaid;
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
        
        buf.append("VGX2Cap [");
        buf.append("accumulatorRule=");
        buf.append(this.accumulatorRule);
        buf.append(", lastFarePaid=");
        // The fare is treated as hundredths, so 4660 is formatted as 46.60 in the default locale's
        // currency.
        buf.append(NumberFormat.getCurrencyInstance().format((this.lastFarePaid)/100.0));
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

  private int capStrategyCode;
  private VGX2Cap[] caps = new VGX2Cap[4];
  /**
   * Entry n of locations and entry n of timeStamps are read as a pair from consecutive bytes.
   */
  private LOC1[] locations = new LOC1 [4];
  private Calendar[] timeStamps = new Calendar[4];
	
	protected VGX2(final int offset, final byte[] data) 
    {
    super (offset, data);
    int index = offset + super.getSize();
    
    this.capStrategyCode = ((data[index++] & 0xFF) << 8) | (data[index++] & 0xFF);
    
    // With a 3-byte header, the caps start at offset + 5 and the first LOC1 starts at offset + 49.
    for (int cnt=0 ; cnt<this.caps.length ; cnt++)
      {
      this.caps[cnt] = new VGX2Cap (index, data);
      // This stride must equal the 11 bytes VGX2Cap consumes, or every following block, location
      // and timestamp is misread.
      index += 11;
      }
    
    for (int cnt=0 ; cnt<this.locations.length ; cnt++)
      {
      this.locations[cnt] = new LOC1 (index, data);
      // LOC1 is variable-length, so each timestamp's position depends on the length of the
      // location before it.
      index += this.locations[cnt].getFullLOC1().length;
      
      this.timeStamps[cnt] = CalendarUtils.byteArrayToDTS(data,index);
      
      // Each timestamp occupies 3 bytes, so this step must match what byteArrayToDTS reads.
      index += 3;
      }
    
    this.size = index - offset;
  }

/**
 * @return the capStrategyCode
 */
public int getCapStrategyCode()
 {
  return capStrategyCode;
}

public VGX2Cap[] getCaps()
 {
  // Only the array is copied; the VGX2Cap objects are shared with this record.
  return caps.clone();
}

public LOC1[] getLocations()
 {
  return locations.clone();
}

public Calendar[] getTimeStamps()
 {
  // The Calendar objects are shared rather than copied, so changing one through the returned array
  // changes this record's timestamp.
  return timeStamps.clone();
}
  
	@Override
	public String toString()
    {
	  StringBuilder builder = new StringBuilder ();
	  
    builder.append("VGX2 [");
    builder.append(super.toString());
    builder.append(", capStrategyCode=");
    builder.append(this.capStrategyCode);
    builder.append(", caps=");
    builder.append(Arrays.toString(this.caps));
    builder.append(", locations=");
    builder.append(Arrays.toString(this.locations));
    builder.append(", timeStamps=[");

    // All entries but the last get a trailing separator, and the last is appended after the loop,
    // so this needs at least one timestamp.
    for (int cnt=0 ; cnt<(this.timeStamps.length-1) ; cnt++)
      {
      builder.append(CalendarUtils.getRTDSFormattedDateWithTime(this.timeStamps[cnt]));
      builder.append(", ");
      }
    
    builder.append(CalendarUtils.getRTDSFormattedDateWithTime(this.timeStamps[this.timeStamps.length-1]));
    builder.append("]");
    
  	return builder.toString();
		
  }
  

 }
