/*
 * Keeps the signed-in customer's profile in one SQLite row with id 1 and copies it into app-wide
 * state. The constructor opens the database, runs the version check, creates the table and seeds
 * row 1 with empty values. FillUserInfo must run before Update_Data_UserInformation_Table, because
 * it builds the User object that the update writes. Select_All goes the other way and reads row 1
 * back into a User. Both paths replace nulls with defaults and pass a JSON object keyed by column
 * names to GlobalValue.SetUserInfo; the cast before that call needs the stored Context to be an
 * Activity.
 */
package com.galdeza.acharbaz_customer.DataBase;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.ConfigSoket.Converter;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.VerificationCodeItem;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.User;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;

import java.util.HashMap;

import org.json.JSONObject;

public class DataBase_UserInformation {
    /**
     * Opened once in the constructor and kept for the object's lifetime; every method below uses
     * this handle.
     */
    SQLiteDatabase db = null;
    /**
     * Set only by FillUserInfo and read by Update_Data_UserInformation_Table, so calling the
     * update first dereferences null.
     */
    User userInformation;
    Context context;
    /**
     * Becomes true once the CREATE TABLE statement has run in the constructor; the two select
     * methods skip their query while it is false.
     */
    boolean existTable = false;

    /**
     * Column names are reused in the CREATE and INSERT statements, in ContentValues and as JSON
     * keys, so renaming one changes the schema and the JSON key together. A database created
     * earlier keeps its old column, and queries by the new name would fail there.
     */
    String idRow="id";
    String name="name";
    String family="family";
    String ipToken="api_token";
    String cellphone="cellphone";
    String phone="phone";
    String email="email";
    String avatar="avatar";
    String referCode="refercode";
    String credit="credit";
    String score="score";

    String cityId="cityid";
    String cityName="cityname";
    String statusUnitId="statusunitid";
    String statuseUnitName="statusunitname";
    String address="address";
    String plaque="plaque";
    String unit="unit";
    String postalCode="postalcode";
    String sexId="sexid";
    String sexName="sexname";

    /**
     * lat and lng are declared TEXT, so the Double values written by the full update are stored as
     * text under SQLite type affinity and are read back with getFloat.
     */
    String lat="lat";
    String lng="lng";

    public  DataBase_UserInformation(Context context){
        this.context =context;
        // openOrCreateDatabase creates the file if it is absent, and MODE_PRIVATE limits it to
        // this app.
        db = context.openOrCreateDatabase(DataBaseParameters.DATABASE_NAME, Context.MODE_PRIVATE, null);
        // The version check runs before the table is created and seeded. On a first run the stored
        // version is 0, so nothing is altered, and seeding later stamps the current version.
        UpGrade();// check Update DataBase or no

        Create_Or_Open_UserInformation_Table();
    }

    private void Create_Or_Open_UserInformation_Table() {
        // IF NOT EXISTS makes this a no-op on later launches, so column changes made to this
        // statement reach only newly created databases; existing ones depend on UpGrade.
        String creatTable_Sms="CREATE TABLE IF NOT EXISTS " + DataBaseParameters.TABLE_UserInformation+"(" +
                idRow + " INTEGER PRIMARY KEY AUTOINCREMENT" +" ," +
                name + " TEXT," +
                family + " TEXT," +
                ipToken + " TEXT," +
                cellphone+" TEXT,"+
                email+" TEXT,"+
                avatar+" TEXT,"+
                referCode+" TEXT,"+
                credit+" TEXT,"+
                score+" TEXT,"+

                cityId+" TEXT,"+
                cityName+" TEXT,"+
                statusUnitId+" TEXT,"+
                statuseUnitName+" TEXT,"+
                sexId+" TEXT,"+
                sexName+" TEXT,"+
                address+" TEXT,"+
                plaque+" TEXT,"+
                unit+" TEXT,"+
                postalCode+" TEXT,"+

                phone+" TEXT,"+

                lat+" TEXT,"+
                lng+" TEXT" +");";

        db.execSQL(creatTable_Sms);
        existTable = true;

        // Seeding follows at once because every update targets id 1 and changes nothing while that
        // row is missing.
        First_Insert_Data_In_UserInformation_Table();

    }
    private void UpGrade() {
        // getVersion reads SQLite's user_version, which stays 0 on a new file until setVersion is
        // called.
        int oldVersion = db.getVersion();
        int newVersion = DataBaseParameters.DATABASE_VERSION;
        Log.i("oldVersion_dataBase", ":: " + oldVersion);

        if (oldVersion < newVersion){
            // Only a stored version of 1 is handled: the table gains a TEXT column named test with
            // default 'test', and the version is raised. With stored 1 and current 2, the table is
            // altered and version 2 is stamped; with stored 2 and current 3, both the table and
            // the version stay as they are.
            if (oldVersion == 1) {
                //Add New Column
                db.execSQL("ALTER TABLE " + DataBaseParameters.TABLE_UserInformation + " ADD COLUMN " + "test" + " TEXT DEFAULT 'test' ");
                db.setVersion(newVersion);
            }
        }
    }

    /**
     * Copies each non-null field of the API response into a new User that replaces any earlier
     * one, then fills the gaps with defaults. Returns false if anything throws, for example on a
     * null response, and userInformation then holds a partly filled object. Nothing is written to
     * the database here.
     */
    public boolean FillUserInfo(VerificationCodeItem objResponseApi) {
        boolean flag;
        //fill object
        userInformation = new User();
        try {
            if (objResponseApi.getName() != null) {
                userInformation.setName(objResponseApi.getName());
                Log.i("1_ob_dataBase_name", objResponseApi.getName());
            }
            if (objResponseApi.getFamily() != null) {
                userInformation.setFamily(objResponseApi.getFamily());
                Log.i("2_ob_dataBase_family", objResponseApi.getFamily());
            }
            if (objResponseApi.getApi_token() != null) {
                userInformation.setIpToken(objResponseApi.getApi_token());
                // Only a mask is logged, never the token value itself.
                Log.i("3_ob_dataBase_api_token", "***");
            }
            if (objResponseApi.getEmail() != null) {
                userInformation.setEmail(objResponseApi.getEmail());
                Log.i("4_ob_dataBase_email", objResponseApi.getEmail());
            }
            if (objResponseApi.getCellphone() != null) {
                userInformation.setCellphone(objResponseApi.getCellphone());
                Log.i("5_ob_dataBase_cellphone", objResponseApi.getCellphone());
            }

            if (objResponseApi.getPhone() != null) {
                userInformation.setPhone(objResponseApi.getPhone());
                Log.i("6_ob_dataBase_phone", objResponseApi.getPhone());
            }


            if (objResponseApi.getReferCode() != null) {
                userInformation.setReferCode(objResponseApi.getReferCode());
                Log.i("7_ob_dataBase_refercode", objResponseApi.getReferCode());
            }
            if (objResponseApi.getCredit() != null) {
                userInformation.setCredit(objResponseApi.getCredit());
                Log.i("8_ob_dataBase_credit", objResponseApi.getCredit());
            }
            if (objResponseApi.getScore() != null) {
                userInformation.setScore(objResponseApi.getScore());
                Log.i("9_ob_dataBase_score", objResponseApi.getScore());
            }
            if (objResponseApi.getAvatar() != null) {
                userInformation.setAvatar(objResponseApi.getAvatar());
                Log.i("10_ob_dataBase_avatar", objResponseApi.getAvatar());
            }
            if (objResponseApi.getCityId() != null) {
                userInformation.setCityId(objResponseApi.getCityId());
                Log.i("11_ob_dataBase_cityid", objResponseApi.getCityId());
            }
            if (objResponseApi.getCityName() != null) {
                userInformation.setCityName(objResponseApi.getCityName());
                Log.i("12_ob_dataBase_cityname", objResponseApi.getCityName());
            }
            if (objResponseApi.getStatusUnitId() != null) {
                userInformation.setStatusUnitID(objResponseApi.getStatusUnitId());
                Log.i("13_ob_db_statusunitid", objResponseApi.getStatusUnitId());
            }
            if (objResponseApi.getStatusUnitName() != null) {
                userInformation.setStatusUnitName(objResponseApi.getStatusUnitName());
                Log.i("14_ob_db_statusunitname", objResponseApi.getStatusUnitName());
            }
            if (objResponseApi.getAddress() != null) {
                userInformation.setAddress(objResponseApi.getAddress());
                Log.i("15_ob_dataBase_address", objResponseApi.getAddress());
            }

            if (objResponseApi.getUnit() != null) {
                userInformation.setUnit(objResponseApi.getUnit());
                Log.i("16_ob_dataBase_unit", objResponseApi.getUnit());
            }
            if (objResponseApi.getPlaque() != null) {
                userInformation.setPlaque(objResponseApi.getPlaque());
                Log.i("17_ob_dataBase_plaque", objResponseApi.getPlaque());
            }
            if (objResponseApi.getPostalCode() != null) {
                userInformation.setPostalCode(objResponseApi.getPostalCode());
                Log.i("18_ob_db_postalcode", objResponseApi.getPostalCode());
            }

            if (objResponseApi.getSexId() != null) {
                userInformation.setSexId(objResponseApi.getSexId());
                Log.i("19_ob_dataBase_sexid", objResponseApi.getSexId());
            }
            if (objResponseApi.getSexName() != null) {
                userInformation.setSexName(objResponseApi.getSexName());
                Log.i("20_ob_dataBase_sexname", objResponseApi.getSexName());
            }
            // Missing coordinates become 0.0 here, before NullConvertToEmpity, so the update
            // always has a number to write. The log line below prints the raw response value,
            // which can be "null".
            if (objResponseApi.getLat() != null) {
                userInformation.setLat(objResponseApi.getLat());
            } else {
                userInformation.setLat(0.0);
            }
            Log.i("21_ob_dataBase_lat", String.valueOf(objResponseApi.getLat()));

            if (objResponseApi.getLng() != null) {
                userInformation.setLng(objResponseApi.getLng());
            } else {
                userInformation.setLng(0.0);
            }
            Log.i("22_ob_dataBase_lng", String.valueOf(objResponseApi.getLng()));

            // String fields the response left null become empty strings, and a missing token
            // becomes "-1".
            userInformation = NullConvertToEmpity(userInformation);

            flag = true;
        } catch (Exception ex) {
            Log.e("Error_DataBase_user", ex.getMessage());
            flag = false;
        }
        Log.i("23_ob_dataBase_result", String.valueOf(flag));

        return flag;
    }

    /**
     * Inserts placeholder row 1 when it is missing. When existTable is false, it goes through
     * Create_Or_Open_UserInformation_Table, which sets the flag and calls back here, so the insert
     * still runs once.
     */
    public void First_Insert_Data_In_UserInformation_Table() {

        if (!existTable){
            Create_Or_Open_UserInformation_Table();
        }else {
            if (existTable){
                String select="SELECT * FROM " + DataBaseParameters.TABLE_UserInformation + " WHERE " + idRow +" = 1";

                Cursor cursor = db.rawQuery(select, null);
                // A row already at id 1 is left untouched, so saved profile data survives
                // relaunches.
                if (cursor != null && cursor.getCount() == 0){

                    // Stamping the current version while seeding means a freshly created table is
                    // not put through the version-1 alteration on later launches.
                    db.setVersion(DataBaseParameters.DATABASE_VERSION);

                    // Every text column, the token included, starts as an empty string, and lat
                    // and lng start as the text '0.0'.
                    String query = "INSERT INTO " + DataBaseParameters.TABLE_UserInformation +
                            "(" +
                            idRow+ "," +
                            name+ "," +
                            family+ "," +
                            ipToken+ "," +
                            cellphone+ "," +
                            email+ "," +
                            avatar+ "," +
                            referCode+ "," +
                            credit+ "," +
                            score+ "," +
                            cityId+ "," +
                            cityName+ "," +
                            statusUnitId+ "," +
                            statuseUnitName+ "," +
                            sexId+ "," +
                            sexName+ "," +
                            address+ "," +
                            plaque+ "," +
                            unit+ "," +
                            postalCode+ "," +

                            phone+ "," +

                            lat+ "," +
                            lng+
                            ") " +
                            " VALUES(" +
                            "'1'" + "," +
                            "''" + "," +
                            "''" + "," +
                            "''" + "," +
                            "''" + "," +
                            "''" + "," +

                            "''" + "," +
                            "''" + "," +
                            "''" + "," +
                            "''" + "," +

                            "''" + "," +
                            "''" + "," +
                            "''" + "," +
                            "''" + "," +
                            "''" + "," +
                            "''" + "," +
                            "''" + "," +
                            "''" + "," +
                            "''" + "," +
                            "''" + "," +

                            "''" + "," +

                            "'0.0'" + "," +
                            "'0.0'" +

                            ");";
                    db.execSQL(query);
                }
                // The cursor is closed whether or not the insert ran.
                if (cursor != null)
                    cursor.close();
            }
        }

    }

    /**
     * Overwrites every column of row 1 with the User built by FillUserInfo, then publishes the
     * same values as JSON. After Delete_All_Rows, and before the row is seeded again, the update
     * matches no row but the JSON is still published. The cast throws ClassCastException unless
     * the constructor received an Activity.
     */
    public void Update_Data_UserInformation_Table() {

        //use object
        ContentValues cv = new ContentValues();
        cv.put(name,userInformation.getName());
        cv.put(family,userInformation.getFamily());
        cv.put(ipToken,userInformation.getIpToken());
        cv.put(cellphone,userInformation.getCellphone());
        cv.put(email,userInformation.getEmail());
        cv.put(avatar,userInformation.getAvatar());
        cv.put(referCode,userInformation.getReferCode());
        cv.put(credit,userInformation.getCredit());
        cv.put(score,userInformation.getScore());

        cv.put(cityId,userInformation.getCityId());
        cv.put(cityName,userInformation.getCityName());
        cv.put(statusUnitId,userInformation.getStatusUnitID());
        cv.put(statuseUnitName,userInformation.getStatusUnitName());
        cv.put(sexId,userInformation.getSexId());
        cv.put(sexName,userInformation.getSexName());
        cv.put(address,userInformation.getAddress());
        cv.put(plaque,userInformation.getPlaque());
        cv.put(unit,userInformation.getUnit());
        cv.put(postalCode,userInformation.getPostalCode());

        cv.put(phone,userInformation.getPhone());
        cv.put(lat,Double.valueOf(userInformation.getLat()));
        cv.put(lng,Double.valueOf(userInformation.getLng()));


        // The where clause fixes the id at 1 and has no placeholders, which is why the argument
        // array is null.
        db.update(DataBaseParameters.TABLE_UserInformation,cv,idRow+" = 1",null);

        JSONObject objectUserInfo =ConvertToJsonObject(userInformation);
        GlobalValue.SetUserInfo((Activity) context,objectUserInfo);

    }

    /**
     * Writes only credit and score to row 1 and copies them into static fields on UserInformation,
     * so in-memory readers see the new values without a reload. The strings are stored as given,
     * so a null argument stores NULL.
     */
    public void Update_CreditAndScore_UserInformation_Table(String UserCredit,String UserScore) {

        ContentValues cv = new ContentValues();

        cv.put(credit,UserCredit);
        cv.put(score,UserScore);

        db.update(DataBaseParameters.TABLE_UserInformation,cv,idRow+" = 1",null);
        UserInformation.UserCredit=UserCredit;
        UserInformation.UserScore=UserScore;
    }

    /**
     * Writes only the avatar column of row 1 and copies the value into the static
     * UserInformation.Avatar.
     */
    public void Update_Avatar_UserInformation_Table(String userAvatar) {

        ContentValues cv = new ContentValues();

        cv.put(avatar,userAvatar);

        db.update(DataBaseParameters.TABLE_UserInformation,cv,idRow+" = 1",null);
        UserInformation.Avatar=userAvatar;
    }

    /**
     * Reads the token from row 1 into the static UserInformation.IpToken and returns that field.
     * When existTable is false or no row exists, the field keeps what it held before, so the
     * result can be an earlier token or null. After a full update whose response had no token, the
     * stored value is "-1"; a row that was only seeded gives an empty string.
     */
    public String Select_api_Token(){

        if (existTable){
            String select="SELECT " +ipToken+ " FROM " + DataBaseParameters.TABLE_UserInformation + " WHERE " + idRow +" = 1";

            Cursor cursor = db.rawQuery(select, null);
            if (cursor != null && cursor.getCount() > 0){
                if (cursor.moveToFirst()){
                    // The filter is on the primary key, so this loop runs at most once.
                    for (int i = 0; i < cursor.getCount(); i++) {
                        UserInformation.IpToken = cursor.getString(cursor.getColumnIndex(ipToken));
                        cursor.moveToNext();
                    }
                }/*end if*/
            }
            cursor.close();
        }

        return UserInformation.IpToken;
    }

    /**
     * Rebuilds a User from row 1, applies the same defaults as FillUserInfo and publishes it
     * through GlobalValue.SetUserInfo. It returns nothing and leaves userInformation unchanged, so
     * a later full update still needs FillUserInfo first.
     */
    public void Select_All(){

        if (existTable){
            String select="SELECT * FROM " + DataBaseParameters.TABLE_UserInformation + " WHERE " + idRow +" = 1";

            Cursor cursor = db.rawQuery(select, null);
            if (cursor != null && cursor.getCount() > 0){
                if (cursor.moveToFirst()){
                    for (int i = 0; i < cursor.getCount(); i++) {
                        User dataItem=new User();// object to fill data
                        /*Put Information on item*/
                        dataItem.setName(cursor.getString(cursor.getColumnIndex(name)));
                        dataItem.setFamily(cursor.getString(cursor.getColumnIndex(family)));
                        dataItem.setIpToken(cursor.getString(cursor.getColumnIndex(ipToken)));
                        dataItem.setCellphone(cursor.getString(cursor.getColumnIndex(cellphone)));
                        dataItem.setEmail(cursor.getString(cursor.getColumnIndex(email)));
                        dataItem.setAvatar(cursor.getString(cursor.getColumnIndex(avatar)));
                        dataItem.setReferCode(cursor.getString(cursor.getColumnIndex(referCode)));
                        dataItem.setCredit(cursor.getString(cursor.getColumnIndex(credit)));
                        dataItem.setScore(cursor.getString(cursor.getColumnIndex(score)));

                        dataItem.setCityId(cursor.getString(cursor.getColumnIndex(cityId)));
                        dataItem.setCityName(cursor.getString(cursor.getColumnIndex(cityName)));
                        dataItem.setStatusUnitID(cursor.getString(cursor.getColumnIndex(statusUnitId)));
                        dataItem.setStatusUnitName(cursor.getString(cursor.getColumnIndex(statuseUnitName)));
                        dataItem.setSexId(cursor.getString(cursor.getColumnIndex(sexId)));
                        dataItem.setSexName(cursor.getString(cursor.getColumnIndex(sexName)));
                        dataItem.setAddress(cursor.getString(cursor.getColumnIndex(address)));
                        dataItem.setPlaque(cursor.getString(cursor.getColumnIndex(plaque)));
                        dataItem.setUnit(cursor.getString(cursor.getColumnIndex(unit)));
                        dataItem.setPostalCode(cursor.getString(cursor.getColumnIndex(postalCode)));
                        dataItem.setPhone(cursor.getString(cursor.getColumnIndex(phone)));
                        // getFloat parses the stored text, so the seeded '0.0' reads back as 0.0;
                        // the coordinate passes through float precision before it reaches the
                        // setter.
                        dataItem.setLat(cursor.getFloat(cursor.getColumnIndex(lat)));
                        dataItem.setLng(cursor.getFloat(cursor.getColumnIndex(lng)));

                        // Columns holding NULL, for example after a credit update given a null
                        // argument, get the same defaults as fresh API data.
                        dataItem = NullConvertToEmpity(dataItem);

                        JSONObject objectUserInfo =ConvertToJsonObject(dataItem);
                        GlobalValue.SetUserInfo((Activity) context,objectUserInfo);

                        cursor.moveToNext();
                    }
                }/*end if*/
            }
            cursor.close();
        }

    }

    /**
     * Removes row 1 too. existTable stays true, so First_Insert_Data_In_UserInformation_Table can
     * seed the row again; until then the update methods match nothing.
     */
    public void Delete_All_Rows(){
        db.delete(DataBaseParameters.TABLE_UserInformation, null, null);
    }

    /**
     * Mutates and returns the same object, setting each null string field to an empty string
     * except the token, which becomes "-1".
     */
    private User NullConvertToEmpity(User dataItem) {

        if (dataItem.getName() == null) {
            dataItem.setName("");
        }
        if (dataItem.getFamily() == null) {
            dataItem.setFamily("");
        }
        if (dataItem.getIpToken()==null){
            dataItem.setIpToken("-1");
        }
        if (dataItem.getCellphone() == null) {
            dataItem.setCellphone("");
        }
        if (dataItem.getEmail() == null) {
            dataItem.setEmail("");
        }
        if (dataItem.getAvatar() == null) {
            dataItem.setAvatar("");
        }
        if (dataItem.getReferCode() == null) {
            dataItem.setReferCode("");
        }
        if (dataItem.getCredit() == null) {
            dataItem.setCredit("");
        }
        if (dataItem.getScore() == null) {
            dataItem.setScore("");
        }
        if (dataItem.getCityId() == null) {
            dataItem.setCityId("");
        }
        if (dataItem.getCityName() == null) {
            dataItem.setCityName("");
        }
        if (dataItem.getStatusUnitID() == null) {
            dataItem.setStatusUnitID("");
        }
        if (dataItem.getStatusUnitName() == null) {
            dataItem.setStatusUnitName("");
        }
        if (dataItem.getSexId() == null) {
            dataItem.setSexId("");
        }
        if (dataItem.getSexName() == null) {
            dataItem.setSexName("");
        }
        if (dataItem.getAddress() == null) {
            dataItem.setAddress("");
        }
        if (dataItem.getPlaque() == null) {
            dataItem.setPlaque("");
        }
        if (dataItem.getUnit() == null) {
            dataItem.setUnit("");
        }
        if (dataItem.getPhone() == null) {
            dataItem.setPhone("");
        }
        if (dataItem.getPostalCode() == null) {
            dataItem.setPostalCode("");
        }

        // String.valueOf gives "null" only when the getter returns a null object. A number, 0.0
        // included, never matches, so only a missing coordinate is reset to 0.0.
        String tempLat = String.valueOf(dataItem.getLat());
        if (tempLat.equals("null")) {
            dataItem.setLat(0.0);
        }
        String tempLng = String.valueOf(dataItem.getLng());
        if (tempLng.equals("null")) {
            dataItem.setLng(0.0);
        }

        return dataItem;
    }

    /**
     * Builds a map keyed by the column names, with coordinates turned into strings such as "0.0",
     * and passes it through Converter to produce the JSON object. A null left in the User goes
     * into the map as null.
     */
    private JSONObject ConvertToJsonObject(User dataItem){

        HashMap<String,String> mapevents = new HashMap<>();
        mapevents.put(name, dataItem.getName());
        mapevents.put(family, dataItem.getFamily());
        mapevents.put(ipToken, dataItem.getIpToken());
        mapevents.put(cellphone, dataItem.getCellphone());
        mapevents.put(email, dataItem.getEmail());
        mapevents.put(avatar, dataItem.getAvatar());

        mapevents.put(referCode, dataItem.getReferCode());
        mapevents.put(credit, dataItem.getCredit());
        mapevents.put(score, dataItem.getScore());

        mapevents.put(cityId, dataItem.getCityId());
        mapevents.put(cityName, dataItem.getCityName());
        mapevents.put(statusUnitId, dataItem.getStatusUnitID());
        mapevents.put(statuseUnitName, dataItem.getStatusUnitName());
        mapevents.put(sexId, dataItem.getSexId());
        mapevents.put(sexName, dataItem.getSexName());
        mapevents.put(address, dataItem.getAddress());
        mapevents.put(plaque, dataItem.getPlaque());
        mapevents.put(unit, dataItem.getUnit());
        mapevents.put(postalCode, dataItem.getPostalCode());
        mapevents.put(phone, dataItem.getPhone());
        mapevents.put(lat, String.valueOf(dataItem.getLat()));
        mapevents.put(lng, String.valueOf(dataItem.getLng()));


        return Converter.CreateObject(Converter.SetStringToEvent(mapevents));
    }
}
