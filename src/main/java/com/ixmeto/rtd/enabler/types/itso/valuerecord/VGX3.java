package com.ixmeto.rtd.enabler.types.itso.valuerecord;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;
import com.ixmeto.rtd.enabler.types.itso.ITSOCodeResolver;
import com.ixmeto.rtd.enabler.types.itso.LOC1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * ITSO booking record (Value Group Extension with reference number 3)
 */
public class VGX3 extends VGX {

    /**
     * DTS (Date Time Stamp) Last Validation
     */
    private Calendar dtsLastValidation;
    /**
     * LOC1 (Ticket Validator Location) Last Validation
     */
    private LOC1 locLastValidation = null;
    /**
     * An array of Reservations (count taken from the newest VR Type 24)
     */
    private Reservation[] reservations = null;
    /**
     * Booking Reference
     */
    private String bookingRef;

    /**
     * Parses a booking extension that starts at dataPointer in arrayIn. The reservation count is
     * not stored in this record, so the caller must supply it; VRDG takes it from the newest
     * VRType24. A count of zero or less reads no reservations and leaves an empty array.
     */
    protected VGX3 (int reservationCount, int dataPointer, byte[] arrayIn) {
        super (dataPointer, arrayIn);
        // recordLength here is the value left by the VGX header parse, used as the header size.
        // The body starts that many bytes after dataPointer.
        int arraySizeTracker = recordLength;
        // Calculate the memory offset for the first data read in the given array
        arraySizeTracker += dataPointer;

        // DTS
        this.dtsLastValidation = CalendarUtils.byteArrayToDTS (arrayIn, arraySizeTracker);
        // The DTS field always takes 3 bytes.
        arraySizeTracker += 3;

        // LOC1
        this.locLastValidation = new LOC1 (arraySizeTracker, arrayIn);
        // LOC1 has no fixed size, so the offset moves by the number of bytes that LOC1 itself
        // reports.
        arraySizeTracker += this.locLastValidation.getFullLOC1 ().length;

        // Booking Ref
        this.bookingRef = new String (arrayIn, arraySizeTracker, 8).trim ();
        // The booking reference is a fixed 8-byte field. It is decoded with the platform default
        // charset and trimmed, so trailing padding spaces are dropped.
        arraySizeTracker += 8;

        // Every reservation may have a different length because of its LOC1 fields, so each one
        // starts where the previous one finished.
        List<Reservation> internalReservationList = new ArrayList<VGX3.Reservation>();
        for (int i = 0; i < reservationCount; i++) {
            Reservation reservation = new Reservation (arraySizeTracker, arrayIn);
            internalReservationList.add (reservation);

            // Update the array offset
            arraySizeTracker += reservation.readLength ();
        }

        // The presized array is passed to toArray so the result has the Reservation element type
        // and not Object.
        this.reservations = new Reservation[internalReservationList.size ()];
        this.reservations = internalReservationList.toArray (reservations);

        // recordLength is overwritten with the full size, header plus body, measured from
        // dataPointer. VRDG uses this value to skip over the extension. For example, a start of
        // 100 and an end of 160 gives 60.
        recordLength = arraySizeTracker - dataPointer;
    }

    /**
     * Gets bookingRef
     * @return Requested bookingRef
     */
    public String getBookingRef () {
        return bookingRef;
    }

    /**
     * Gets dtsLastValidation
     * @return Requested dtsLastValidation
     */
    public Calendar getDtsLastValidation () {
        return dtsLastValidation;
    }

    /**
     * Gets locLastValidation
     * @return Requested locLastValidation
     */
    public LOC1 getLocLastValidation () {
        return locLastValidation;
    }

    /**
     * Gets reservations
     * @return Requested reservations
     */
    public Reservation[] getReservations () {
        // A copy of the array is returned so callers cannot swap its elements. The Reservation
        // objects inside are still shared.
        return (reservations.clone ());
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString () {
        final StringBuilder builder = new StringBuilder ();
        builder.append ("VGX3 [");
        builder.append (super.toString ());
        builder.append ("dtsLastValidation=");
        builder.append (CalendarUtils.getRTDSFormattedDateWithTime (dtsLastValidation));
        builder.append (", locLastValidation=");
        builder.append (locLastValidation);
        builder.append (", bookingRef=");
        builder.append (bookingRef);
        builder.append (", reservations=");
        builder.append (Arrays.toString (reservations));
        builder.append ("]");
        return builder.toString ();
    }

    /**
     * ITSO Basic Reservation Object
     */
    public static class Reservation implements Serializable {

        /**
         * DTS (Date Time Stamp)
         */
        private final Calendar legDeparture;
        /**
         * Service ID (6 Characters)
         */
        private final String legServiceId;
        /**
         * Leg Origin as per ITSO Standard
         */
        private final LOC1 legOrigin;
        /**
         * Leg Destination as per ITSO Standard
         */
        private final LOC1 legDestination;
        /**
         * Coach Number as per ITSO Standard (Alphanumeric Value)
         */
        private final String coach;
        /**
         * Seat Number as per ITSO Standard
         */
        private final String seatNum;
        /**
         * 4 Character Accommodation Attribute Coded Value as per ITSO Standard
         */
        private final String accomAttribute;
        /**
         * Seat Position Code
         */
        private final ITSOCodeResolver.SeatPositionCode seatDirection;
        /**
         * Berth Position Control Code
         */
        private final ITSOCodeResolver.BerthPosition berthPosition;
        /**
         * Reservation Type (4 bits)
         */
        private final byte reservationType;
        /**
         * Boolean value indicting shared cabin reservations
         */
        private final boolean cabinShared;
        /**
         * Size of this structure
         */
        private final int length;

        /**
         * Reads one reservation at dataPointer. The fixed fields take 22 bytes: DTS 3, service 6,
         * coach 2, seat 3, accommodation 4, and two flag bytes. The two LOC1 lengths are added to
         * that.
         */
        protected Reservation (int dataPointer, byte[] arrayIn) {
            final int startPointer = dataPointer;

            // DTS
            this.legDeparture = CalendarUtils.byteArrayToDTS (arrayIn, dataPointer);
            dataPointer += 3;

            // Leg Service ID
            this.legServiceId = new String (arrayIn, dataPointer, 6);
            dataPointer += 6;

            // Leg Origin LOC1
            this.legOrigin = new LOC1 (dataPointer, arrayIn);
            dataPointer += this.legOrigin.getFullLOC1 ().length;

            // Leg Destination LOC1
            this.legDestination = new LOC1 (dataPointer, arrayIn);
            dataPointer += this.legDestination.getFullLOC1 ().length;

            // Coach, seat and accommodation strings are not trimmed, so any padding stays in the
            // values.
            this.coach = new String (arrayIn, dataPointer, 2);
            dataPointer += 2;

            this.seatNum = new String (arrayIn, dataPointer, 3);
            dataPointer += 3;

            this.accomAttribute = new String (arrayIn, dataPointer, 4);
            dataPointer += 4;

            // Seat Direction, Berth Position, and Reservation Type
            this.seatDirection = ITSOCodeResolver.SeatPositionCode.values ()[(arrayIn[dataPointer] & 0xC0) >>> 6];
            // Bits 7-6 hold the seat code and bits 5-4 hold the berth code. Each gives a value
            // from 0 to 3, so each enum needs at least four constants in order. For example, 0xA5
            // gives seat 2, berth 2 and type 5.
            this.berthPosition = ITSOCodeResolver.BerthPosition.values ()[(arrayIn[dataPointer] & 0x30) >>> 4];
            this.reservationType = (byte)(arrayIn[dataPointer] & 0x0F);
            dataPointer++;

            // Shared Cabin and (Reserved)
            this.cabinShared = ByteUtils.isBitSet (arrayIn[dataPointer], 7);
            // Only bit 7 of this byte is read. The remaining bits are skipped but still count
            // toward the length.
            dataPointer++;

            // Size of this struct
            this.length = dataPointer - startPointer;
        }

        /**
         * Gets accomAttribute
         * @return Requested accomAttribute
         */
        public String getAccomAttribute () {
            return accomAttribute;
        }

        /**
         * Gets berthPosition
         * @return Requested berthPosition
         */
        public ITSOCodeResolver.BerthPosition getBerthPosition () {
            return berthPosition;
        }

        /**
         * Gets coach
         * @return Requested coach
         */
        public String getCoach () {
            return coach;
        }

        /**
         * Gets dtsLegDeparture
         * @return Requested dtsLegDeparture
         */
        public Calendar getDtsLegDeparture () {
            return legDeparture;
        }

        /**
         * Gets legDestination
         * @return Requested legDestination
         */
        public LOC1 getLegDestination () {
            return legDestination;
        }

        /**
         * Gets legOrigin
         * @return Requested legOrigin
         */
        public LOC1 getLegOrigin () {
            return legOrigin;
        }

        /**
         * Gets legServiceID
         * @return Requested legServiceID
         */
        public String getLegServiceID () {
            return legServiceId;
        }

        /**
         * Gets reservationType
         * @return Requested reservationType
         */
        public byte getReservationType () {
            return reservationType;
        }

        /**
         * Gets seatDirection
         * @return Requested seatDirection
         */
        public ITSOCodeResolver.SeatPositionCode getSeatDirection () {
            return seatDirection;
        }

        /**
         * Gets seatNum
         * @return Requested seatNum
         */
        public String getSeatNum () {
            return seatNum;
        }

        /**
         * Gets internal length value for this structure
         * @return Size of this Reservation Structure
         */
        protected final int readLength () {
            return this.length;
        }

        /**
         * Gets cabinShared
         * @return true if cabin booked for shared use
         */
        public boolean isCabinShared () {
            return cabinShared;
        }

        /* (non-Javadoc)
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString () {
            final StringBuilder builder = new StringBuilder ();
            builder.append ("Reservation [dtsLegDeparture=");
            builder.append (CalendarUtils.getRTDSFormattedDateWithTime (legDeparture));
            builder.append (", legServiceID=");
            builder.append (legServiceId);
            builder.append (", legOrigin=");
            builder.append (legOrigin);
            builder.append (", legDestination=");
            builder.append (legDestination);
            builder.append (", coach=");
            builder.append (coach);
            builder.append (", seatNum=");
            builder.append (seatNum);
            builder.append (", accomAttribute=");
            builder.append (accomAttribute);
            builder.append (", seatDirection=");
            builder.append (seatDirection);
            builder.append (", berthPosition=");
            builder.append (berthPosition);
            builder.append (", reservationType=");
            builder.append (reservationType);
            builder.append (", cabinShared=");
            builder.append (cabinShared);
            builder.append ("]");
            return builder.toString ();
        }
    }
}
