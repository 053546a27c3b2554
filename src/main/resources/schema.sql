-- The program's tables, created when missing. IDs, invoice numbers and dates are text; dates are
-- MM/dd/yyyy. Column order matters where the code reads by position.
CREATE TABLE IF NOT EXISTS Vendor (Vendor_ID VARCHAR(50) PRIMARY KEY, CompanyName VARCHAR(100));
CREATE TABLE IF NOT EXISTS items (Bar_Code VARCHAR(50) PRIMARY KEY, Item_Name VARCHAR(100));
CREATE TABLE IF NOT EXISTS sales (Item_Name VARCHAR(100), ProductName VARCHAR(100));
CREATE TABLE IF NOT EXISTS PurchaseHistory (PurchaseID VARCHAR(50), Vendor_ID VARCHAR(50), Bar_Code VARCHAR(50),
    Quantity INT, UnitPrice DECIMAL(18,2), AmountDue DECIMAL(18,2), AmountPaid DECIMAL(18,2), Balance DECIMAL(18,2), PurchaseDate VARCHAR(10),
    UserName VARCHAR(50), InvoiceNo VARCHAR(50));
CREATE TABLE IF NOT EXISTS PaymentHistory (Vendor_ID VARCHAR(50), PurchaseID VARCHAR(50), InvoiceNo VARCHAR(50),
    AmountPaid DECIMAL(18,2), PaymentDate VARCHAR(10));
CREATE TABLE IF NOT EXISTS Customers (Cust_ID VARCHAR(50) PRIMARY KEY, First_Name VARCHAR(50), Last_Name VARCHAR(50),
    Middle_Name VARCHAR(50), Sex VARCHAR(10), Date_Of_Birth VARCHAR(10), Phone VARCHAR(30), Email VARCHAR(100),
    Address VARCHAR(200), City VARCHAR(50), State VARCHAR(50), Nationality VARCHAR(50), Occupation VARCHAR(50),
    Qualification VARCHAR(50), Institution VARCHAR(100), Next_Of_Kin VARCHAR(100), Next_Of_Kin_Phone VARCHAR(30),
    Next_Of_Kin_Address VARCHAR(200), Sponsor VARCHAR(100), Sponsor_Phone VARCHAR(30), How_Heard VARCHAR(50),
    Registration_Date VARCHAR(10), Photo VARCHAR(200), Branch VARCHAR(50));
CREATE TABLE IF NOT EXISTS Student_Activity (Cust_ID VARCHAR(50), Trans_ID VARCHAR(50), Course_ID VARCHAR(50),
    Course_1 VARCHAR(100), Course_2 VARCHAR(100), Computer_Knowledge VARCHAR(50), Specify VARCHAR(100),
    Payment_Type VARCHAR(50), Payment_Method VARCHAR(50), Amount_Due DECIMAL(18,2), Amount_Paid DECIMAL(18,2), Balance DECIMAL(18,2),
    Start_Date VARCHAR(10), End_Date VARCHAR(10), Status VARCHAR(20), Branch VARCHAR(50), Purpose VARCHAR(50),
    Department VARCHAR(50), Registration_Date VARCHAR(10));
CREATE TABLE IF NOT EXISTS TransTable (Cust_ID VARCHAR(50), Department VARCHAR(50), Trans_ID VARCHAR(50),
    Trans_Type VARCHAR(50), Trans_Date VARCHAR(10), Course VARCHAR(50), Payment_Type VARCHAR(50),
    Payment_Method VARCHAR(50), Amount_Due DECIMAL(18,2), Amount_Paid DECIMAL(18,2), Balance DECIMAL(18,2), Installment DECIMAL(18,2),
    Branch VARCHAR(50));
CREATE TABLE IF NOT EXISTS Courses (Course_ID VARCHAR(50) PRIMARY KEY, Course_Name VARCHAR(100), Duration INT);
